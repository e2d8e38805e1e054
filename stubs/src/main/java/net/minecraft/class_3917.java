// Stand-in for Minecraft's ScreenHandlerType (intermediary class_3917): the chest menus of 1 to 6 rows.
package net.minecraft;

public record class_3917<T>(int rows) {
    public static final class_3917<class_1707> field_18664 = new class_3917<>(1);
    public static final class_3917<class_1707> field_18665 = new class_3917<>(2);
    public static final class_3917<class_1707> field_17326 = new class_3917<>(3);
    public static final class_3917<class_1707> field_18666 = new class_3917<>(4);
    public static final class_3917<class_1707> field_18667 = new class_3917<>(5);
    public static final class_3917<class_1707> field_17327 = new class_3917<>(6);
}
