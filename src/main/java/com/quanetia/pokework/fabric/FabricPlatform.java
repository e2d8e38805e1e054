/*
 * Implements Platform on Fabric. Config comes from the loader, per-chunk placed-block sets live in
 * the PLACED attachment registered by PokeworkFabric, and break permission is asked of the BEFORE
 * block-break event through a fake player. Inventories are reached through the transfer API's
 * sided item lookup, and payloads go to a player only when that client can receive them.
 */
package com.quanetia.pokework.fabric;

import com.quanetia.pokework.Platform;
import com.mojang.authlib.GameProfile;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

final class FabricPlatform implements Platform {
    /**
     * A fixed profile gives every break check the same player identity, no matter which worker
     * asks.
     */
    private static final GameProfile HELPER =
            new GameProfile(UUID.fromString("5f1c2d8e-0b7a-4c55-9a1e-7a3c0d9e4b21"), "[Pokéwork]");

    @Override
    public Path configDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public LongOpenHashSet placedBlocks(class_2818 chunk) {
        // The attachment's initializer creates an empty set on first access, so callers can always
        // change the returned set. hasPlacedBlocks checks without creating one.
        return chunk.getAttachedOrCreate(PokeworkFabric.PLACED);
    }

    @Override
    public boolean hasPlacedBlocks(class_2818 chunk) {
        return chunk.hasAttached(PokeworkFabric.PLACED);
    }

    @Override
    public boolean mayBreak(class_3218 level, class_2338 pos, class_2680 state, class_1297 worker) {
        // A fake player stands in for the worker so protection hooks can veto the break.
        FakePlayer helper = FakePlayer.get(level, HELPER);
        // The helper is moved to the worker's coordinates first, so listeners that look at player
        // position judge the worker's spot.
        helper.method_24203(worker.method_23317(), worker.method_23318(), worker.method_23321());
        // Returns false when any BEFORE listener cancels the break; otherwise true.
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, helper, pos, state, level.method_8321(pos));
    }

    private static Storage<ItemVariant> storage(class_3218 level, class_2338 pos) {
        // A null side asks for storage regardless of face. The result is null when the block has
        // no item storage.
        return ItemStorage.SIDED.find(level, pos, null);
    }

    @Override
    public boolean hasInventory(class_3218 level, class_2338 pos) {
        return storage(level, pos) != null;
    }

    @Override
    public List<class_1799> inventory(class_3218 level, class_2338 pos) {
        List<class_1799> out = new ArrayList<>();
        Storage<ItemVariant> storage = storage(level, pos);
        if (storage == null) {
            return out;
        }
        for (StorageView<ItemVariant> view : storage) {
            // Blank views become empty stacks so each list index still lines up with a storage
            // view. Amounts above Integer.MAX_VALUE are capped.
            out.add(view.isResourceBlank() ? class_1799.field_8037
                    : view.getResource().toStack((int) Math.min(Integer.MAX_VALUE, view.getAmount())));
        }
        return out;
    }

    @Override
    public class_1799 insert(class_3218 level, class_2338 pos, class_1799 stack, boolean simulate) {
        Storage<ItemVariant> storage = storage(level, pos);
        if (storage == null || stack.method_7960()) {
            return stack;
        }
        // The outer transaction rolls back when closed without a commit, so a simulated call
        // measures the insert without changing the storage.
        try (Transaction tx = Transaction.openOuter()) {
            long inserted = storage.insert(ItemVariant.of(stack), stack.method_7947(), tx);
            if (!simulate) {
                tx.commit();
            }
            // Returns the leftover as original count minus inserted: offering 64 with 40 accepted
            // returns 24, and a full insert returns count 0. A missing storage or empty stack
            // returns the input itself.
            return stack.method_46651(stack.method_7947() - (int) inserted);
        }
    }

    @Override
    public void sendToPlayer(class_3222 player, class_8710 payload) {
        // A payload whose type the player's client has not registered is dropped without error.
        if (ServerPlayNetworking.canSend(player, payload.method_56479())) ServerPlayNetworking.send(player, payload);
    }
}
