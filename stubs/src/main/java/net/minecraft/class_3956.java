// Stand-in for Minecraft's RecipeType (intermediary class_3956).
package net.minecraft;

public final class class_3956<T> {
    public static final class_3956<class_1874> field_17546 = new class_3956<>();
    public static final class_3956<class_1874> field_17547 = new class_3956<>();
    public static final class_3956<class_1874> field_17548 = new class_3956<>();
}
