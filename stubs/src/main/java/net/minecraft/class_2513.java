// Stand-in for Minecraft's StemBlock (intermediary class_2513): a pumpkin or melon stem, planted on farmland.
package net.minecraft;

public class class_2513 extends class_2248 implements class_2256 {
    public static final class_2769<Integer> AGE = class_2769.ofInt("age", 0, 7);

    public class_2513(String id, String seed) {
        super(id, 0, false, AGE);
        this.opaque = false;
        this.item = new class_1747(this, seed);
    }

    /**
     * A ripe stem stops ticking and grows no fruit, unlike Minecraft's.
     */
    @Override boolean hasRandomTicks(class_2680 state) { return state.method_11654(AGE) < 7; }
    @Override void randomTick(class_2680 state, class_3218 world, class_2338 pos) {
        if (hasRandomTicks(state)) world.method_8652(pos, state.method_11657(AGE, state.method_11654(AGE) + 1), 2);
    }
    @Override boolean canPlaceAt(class_4538 world, class_2338 pos) {
        return world.method_8320(pos.method_10074()).method_26204() instanceof class_2344;
    }
}
