// Stand-in for Fabric API's ItemStorage: SIDED finds a storage over the inventory of the block
// entity at a position; an insert adds to it as the inventory adds a stack, undone unless committed.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_2350;

public final class ItemStorage {
    /**
     * Ignores the side, unlike Fabric, which respects sided inventories.
     */
    public static final BlockApiLookup<Storage<ItemVariant>, class_2350> SIDED = (world, pos, side) ->
            world.method_8321(pos) instanceof standin.ContainerBlockEntity c ? new InventoryStorage(c.inventory) : null;

    private ItemStorage() {}

    private record InventoryStorage(class_1277 inventory) implements Storage<ItemVariant> {
        @Override
        public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            class_1799[] before = new class_1799[inventory.method_5439()];
            for (int slot = 0; slot < before.length; slot++) before[slot] = inventory.method_5438(slot).method_7972();
            transaction.onAbort(() -> {
                for (int slot = 0; slot < before.length; slot++) inventory.method_5447(slot, before[slot]);
            });
            // Listeners are told at once, even if the transaction later aborts; Fabric marks the
            // inventory dirty only on final commit.
            return maxAmount - inventory.method_5491(resource.toStack((int) maxAmount)).method_7947();
        }

        @Override
        public Iterator<StorageView<ItemVariant>> iterator() {
            List<StorageView<ItemVariant>> views = new ArrayList<>();
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                views.add(new StorageView<>() {
                    @Override public boolean isResourceBlank() { return stack.method_7960(); }
                    @Override public ItemVariant getResource() { return ItemVariant.of(stack); }
                    @Override public long getAmount() { return stack.method_7947(); }
                });
            }
            return views.iterator();
        }
    }
}
