// Stand-in for Minecraft's ScreenHandlerFactory (intermediary class_3913).
package net.minecraft;

public interface class_3913 {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
