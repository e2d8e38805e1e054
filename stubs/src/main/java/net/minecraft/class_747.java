// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory (intermediary class_747).
package net.minecraft;

public record class_747(class_3913 factory, class_2561 getDisplayName) implements class_3908 {
    @Override public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
        return factory.createMenu(syncId, inventory, player);
    }
}
