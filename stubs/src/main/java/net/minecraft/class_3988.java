// Stand-in for Minecraft's MerchantEntity (intermediary class_3988).
package net.minecraft;

public class class_3988 extends class_1308 {
    public class_3988(class_1937 world) { super(world, 0.6f, 1.95f, 20); }
}
