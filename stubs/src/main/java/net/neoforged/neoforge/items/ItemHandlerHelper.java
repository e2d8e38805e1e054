// Stand-in for NeoForge's ItemHandlerHelper.
package net.neoforged.neoforge.items;

import net.minecraft.class_1799;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {}

    /** Fills stacks of the same item first, then empty slots; returns what did not fit. */
    public static class_1799 insertItemStacked(IItemHandler handler, class_1799 stack, boolean simulate) {
        class_1799 rest = stack;
        for (int pass = 0; pass < 2; pass++) {
            for (int slot = 0; slot < handler.getSlots() && !rest.method_7960(); slot++) {
                if (handler.getStackInSlot(slot).method_7960() == (pass == 0)) continue;
                rest = handler.insertItem(slot, rest, simulate);
            }
        }
        return rest;
    }
}
