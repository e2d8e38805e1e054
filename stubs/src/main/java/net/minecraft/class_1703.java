// Stand-in for Minecraft's ScreenHandler (intermediary class_1703).
package net.minecraft;

public abstract class class_1703 {
    public class_2561 title;

    public void onClosed(class_1657 player) {}
}
