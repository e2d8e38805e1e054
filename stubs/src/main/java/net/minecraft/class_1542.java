// Stand-in for Minecraft's ItemEntity (intermediary class_1542): a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;
    public int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        // Starts at rest; Minecraft's constructor gives it a random velocity.
        super(world, 0.25f, 0.25f);
        method_24203(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
    public void method_6979(class_1799 stack) { this.stack = stack; }
    public boolean method_6977() { return pickupDelay > 0; }

    @Override public void method_5773() {
        super.method_5773();
        if (pickupDelay > 0) pickupDelay--;
    }
}
