// Stand-in for Minecraft's AbstractFurnaceBlockEntity (intermediary class_2609): input slot 0, fuel
// slot 1, output slot 2; while lit it burns down and cooks its input by its recipe type.
package net.minecraft;

public class class_2609 extends class_2586 implements class_1263 {
    private final class_1277 slots = new class_1277(3);
    private int litTime;
    private int litDuration;
    private int cookTime;

    public class_2609(class_2338 pos, class_2680 state) { super(pos, state); }

    class_3956<class_1874> type() { return class_3956.field_17546; }

    @Override public int method_5439() { return 3; }
    @Override public class_1799 method_5438(int slot) { return slots.method_5438(slot); }
    @Override public void method_5447(int slot, class_1799 stack) { slots.method_5447(slot, stack); }
    @Override public void method_5431() {}

    @Override public void tick() {
        var recipe = world.method_8433().method_8132(type(), new class_9696(method_5438(0)), world);
        class_1799 out = method_5438(2);
        boolean canCook = recipe.isPresent() && (out.method_7960()
                || class_1799.method_7984(out, recipe.get().value().result()) && out.method_7947() < out.method_7914());
        // Only coal is taken as fuel here, always for 1600 ticks; Minecraft accepts any fuel item,
        // each with its own burn time.
        if (litTime <= 0 && canCook && method_5438(1).method_7909() == class_1802.COAL) {
            method_5438(1).method_7934(1);
            litTime = litDuration = 1600;
        }
        if (litTime > 0) {
            litTime--;
            if (canCook && ++cookTime >= recipe.get().value().cookTime()) {
                cookTime = 0;
                method_5438(0).method_7934(1);
                if (out.method_7960()) method_5447(2, recipe.get().value().result().method_7972());
                else out.setCount(out.method_7947() + 1);
            }
            if (litTime == 0) {
                class_2680 state = world.method_8320(pos);
                if (state.method_28498(class_2363.field_11105)) world.method_8652(pos, state.method_11657(class_2363.field_11105, false), 3);
            }
        }
    }
}
