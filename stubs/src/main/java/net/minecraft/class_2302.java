// Stand-in for Minecraft's CropBlock (intermediary class_2302): grows by age on random ticks,
// planted on farmland; its item is its seed, and a ripe one also drops its produce.
package net.minecraft;

import java.util.List;

public class class_2302 extends class_2248 implements class_2256 {
    public static final class_2769<Integer> AGE = class_2769.ofInt("age", 0, 7);
    private final class_1792 produce;

    public class_2302(String id, String seed, class_1792 produce) {
        super(id, 0, false, AGE);
        this.opaque = false;
        this.item = new class_1747(this, seed);
        this.produce = produce;
    }

    public boolean method_9825(class_2680 state) { return state.method_11654(AGE) >= 7; }
    public class_2680 method_9828(int age) { return method_9564().method_11657(AGE, age); }

    @Override boolean hasRandomTicks(class_2680 state) { return !method_9825(state); }
    @Override void randomTick(class_2680 state, class_3218 world, class_2338 pos) {
        if (!method_9825(state)) world.method_8652(pos, state.method_11657(AGE, state.method_11654(AGE) + 1), 2);
    }
    @Override boolean canPlaceAt(class_4538 world, class_2338 pos) {
        return world.method_8320(pos.method_10074()).method_26204() instanceof class_2344;
    }
    @Override List<class_1799> drops(class_2680 state, class_1799 tool) {
        return method_9825(state) ? List.of(new class_1799(produce), new class_1799(item, 2)) : List.of(new class_1799(item));
    }
}
