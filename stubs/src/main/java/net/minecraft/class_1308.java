// Stand-in for Minecraft's MobEntity (intermediary class_1308): look control, navigation, a target.
package net.minecraft;

public class class_1308 extends class_1309 {
    private final class_1333 lookControl = new class_1333();
    private final class_1408 navigation = new class_1408(this);
    private class_1309 target;

    public class_1308(class_1937 world, float width, float height, float maxHealth, class_4140<?>... memories) {
        super(world, width, height, maxHealth, memories);
    }

    public class_1333 method_5988() { return lookControl; }
    public class_1408 method_5942() { return navigation; }
    public class_1309 method_5968() { return target; }
    public void setTarget(class_1309 target) { this.target = target; }

    @Override public void method_5773() {
        super.method_5773();
        // Advanced every tick, even with AI off; Minecraft ticks navigation in the AI step.
        navigation.tick();
    }
}
