// Stand-in for Minecraft's ItemPlacementContext (intermediary class_1750): who places what where.
package net.minecraft;

public record class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_2338 pos) {
    public class_1937 method_8045() { return world; }
    public class_2338 method_8037() { return pos; }
}
