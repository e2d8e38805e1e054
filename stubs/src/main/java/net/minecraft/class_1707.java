// Stand-in for Minecraft's GenericContainerScreenHandler (intermediary class_1707): a chest menu over
// an inventory; a player's click puts a stack in a slot or takes it out, and the inventory is told.
package net.minecraft;

public class class_1707 extends class_1703 {
    public final class_3917<?> type;
    private final class_1263 inventory;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        if (type.rows() != rows || inventory.method_5439() != rows * 9) throw new IllegalArgumentException("menu of " + rows + " rows");
        this.type = type;
        this.inventory = inventory;
    }

    public class_1263 inventory() { return inventory; }

    public void putStack(int slot, class_1799 stack) {
        inventory.method_5447(slot, stack);
    }

    public class_1799 takeStack(int slot) {
        return inventory.method_5441(slot);
    }

    @Override public void onClosed(class_1657 player) { inventory.method_5432(player); }
}
