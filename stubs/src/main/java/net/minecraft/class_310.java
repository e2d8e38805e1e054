// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the one client, its world,
// player, connection and screen.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 screen;
    private class_634 connection;

    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public void method_1507(class_437 screen) { this.screen = screen; }
    public class_634 method_1562() { return connection; }

    /** Joins the server world as the given player. */
    public void join(class_3222 player) {
        field_1687 = new class_638(player.method_37908());
        field_1724 = new class_746(field_1687, player.method_5667());
        connection = new class_634();
    }

    public void leave() {
        field_1687 = null;
        field_1724 = null;
        connection = null;
    }
}
