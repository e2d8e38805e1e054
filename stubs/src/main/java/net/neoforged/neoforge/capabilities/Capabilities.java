// Stand-in for NeoForge's Capabilities: ItemHandler.BLOCK is an item handler over the container
// block entity at a position.
package net.neoforged.neoforge.capabilities;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.neoforged.neoforge.items.IItemHandler;

public final class Capabilities {
    private Capabilities() {}

    public static final class ItemHandler {
        /**
         * Ignores the side and finds only standin.ContainerBlockEntity, not NeoForge's registered
         * providers.
         */
        public static final BlockCapability<IItemHandler, class_2350> BLOCK = (level, pos, side) ->
                level.method_8321(pos) instanceof standin.ContainerBlockEntity c ? new Wrapper(c.inventory) : null;

        private ItemHandler() {}
    }

    private record Wrapper(class_1263 inventory) implements IItemHandler {
        @Override public int getSlots() { return inventory.method_5439(); }
        @Override public class_1799 getStackInSlot(int slot) { return inventory.method_5438(slot); }

        @Override public class_1799 insertItem(int slot, class_1799 stack, boolean simulate) {
            class_1799 in = inventory.method_5438(slot);
            if (stack.method_7960() || !in.method_7960() && !class_1799.method_31577(in, stack)) return stack;
            // Ignores the container's own stack limit, which NeoForge's wrapper applies.
            int moved = Math.min(stack.method_7914() - in.method_7947(), stack.method_7947());
            if (moved <= 0) return stack;
            if (!simulate) inventory.method_5447(slot, stack.method_46651(in.method_7947() + moved));
            return stack.method_46651(stack.method_7947() - moved);
        }
    }
}
