// Stand-in for Minecraft's TameableEntity (intermediary class_1321).
package net.minecraft;

public class class_1321 extends class_1429 {
    public class_1321(class_1937 world, float width, float height, float maxHealth, class_4140<?>... memories) {
        super(world, width, height, maxHealth, memories);
    }
}
