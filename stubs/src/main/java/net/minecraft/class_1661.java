// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 slots.
package net.minecraft;

public class class_1661 extends class_1277 {
    public class_1661() { super(36); }

    /** Inserts the stack, which keeps what did not fit; true when all of it went in. */
    public boolean method_7394(class_1799 stack) {
        class_1799 rest = method_5491(stack);
        stack.setCount(rest.method_7947());
        return stack.method_7960();
    }
}
