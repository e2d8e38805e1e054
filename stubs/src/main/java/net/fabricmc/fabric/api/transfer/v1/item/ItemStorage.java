// Stand-in for Fabric API's ItemStorage: SIDED finds a storage over the inventory of the block
// entity at a position; inserting fills matching stacks first, then empty slots.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2350;

public final class ItemStorage {
    public static final BlockApiLookup<Storage<ItemVariant>, class_2350> SIDED = (world, pos, side) ->
            world.method_8321(pos) instanceof standin.ContainerBlockEntity c ? new InventoryStorage(c.inventory()) : null;

    private ItemStorage() {}

    private record InventoryStorage(class_1263 inventory) implements Storage<ItemVariant> {
        @Override
        public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            long left = maxAmount;
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < inventory.method_5439() && left > 0; slot++) {
                    class_1799 in = inventory.method_5438(slot);
                    if (pass == 0 ? in.method_7960() || !resource.matches(in) : !in.method_7960()) continue;
                    int room = resource.toStack(1).method_7914() - in.method_7947();
                    int moved = (int) Math.min(room, left);
                    if (moved <= 0) continue;
                    int at = slot;
                    class_1799 before = in.method_7972();
                    transaction.onAbort(() -> inventory.method_5447(at, before));
                    inventory.method_5447(slot, resource.toStack(in.method_7947() + moved));
                    left -= moved;
                }
            }
            return maxAmount - left;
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
