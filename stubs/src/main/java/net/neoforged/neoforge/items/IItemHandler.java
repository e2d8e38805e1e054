// Stand-in for NeoForge's IItemHandler.
package net.neoforged.neoforge.items;

import net.minecraft.class_1799;

public interface IItemHandler {
    int getSlots();

    class_1799 getStackInSlot(int slot);

    /** Inserts into one slot; returns what did not fit. A simulated insert changes nothing. */
    class_1799 insertItem(int slot, class_1799 stack, boolean simulate);
}
