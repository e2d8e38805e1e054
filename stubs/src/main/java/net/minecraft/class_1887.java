// Stand-in for Minecraft's Enchantment (intermediary class_1887).
package net.minecraft;

public record class_1887(class_2960 id) {
}
