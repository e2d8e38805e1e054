// Stand-in for Minecraft's AbstractCookingRecipe (intermediary class_1874).
package net.minecraft;

public record class_1874(class_1792 input, class_1799 result, int cookTime) {
}
