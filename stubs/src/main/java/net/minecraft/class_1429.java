// Stand-in for Minecraft's AnimalEntity (intermediary class_1429).
package net.minecraft;

public class class_1429 extends class_1308 {
    public class_1429(class_1937 world, float width, float height, float maxHealth, class_4140<?>... memories) {
        super(world, width, height, maxHealth, memories);
    }
}
