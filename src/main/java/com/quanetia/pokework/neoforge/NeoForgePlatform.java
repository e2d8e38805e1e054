/*
 * Implements the shared Platform interface with NeoForge services. The config directory comes from
 * FMLPaths. Placed-block sets are stored per chunk in the PLACED attachment registered by
 * PokeworkNeoForge. Break permission is checked by posting a BreakEvent for a fake player.
 * Container access goes through the block item-handler capability, and packets go to a player
 * through PacketDistributor. Each inventory method looks up the capability again at the position,
 * so a missing container reads as absent rather than failing.
 */
package com.quanetia.pokework.neoforge;

import com.quanetia.pokework.Platform;
import com.mojang.authlib.GameProfile;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.network.PacketDistributor;

final class NeoForgePlatform implements Platform {

    // Fixed profile for the FakePlayer that gates breaking.
    private static final GameProfile HELPER = new GameProfile(
            UUID.fromString("5f1c2d8e-0b7a-4c55-9a1e-7a3c0d9e4b21"), "[Pokéwork]");

    @Override
    public Path configDir() {
        return FMLPaths.CONFIGDIR.get();
    }

    @Override
    public LongOpenHashSet placedBlocks(class_2818 chunk) {
        // getData creates and attaches an empty set from the attachment's default factory when the
        // chunk has none, and it returns the attached set itself. Callers that only need to check
        // for blocks should use hasPlacedBlocks, so no empty set is attached.
        return chunk.getData(PokeworkNeoForge.PLACED);
    }

    @Override
    public boolean hasPlacedBlocks(class_2818 chunk) {
        return chunk.hasData(PokeworkNeoForge.PLACED);
    }

    @Override
    public boolean mayBreak(class_3218 level, class_2338 pos, class_2680 state, class_1297 worker) {
        // Post a break event for the helper placed at the worker; any listener that cancels it
        // forbids the break. The helper is repositioned per call.
        FakePlayer helper = FakePlayerFactory.get(level, HELPER);
        // The helper is placed at the worker's coordinates so that position-based listeners judge
        // the break from where the worker stands, not from wherever the helper was left.
        helper.method_24203(worker.method_23317(), worker.method_23318(), worker.method_23321());
        BlockEvent.BreakEvent e = new BlockEvent.BreakEvent(level, pos, state, helper);
        return !NeoForge.EVENT_BUS.post(e).isCanceled();
    }

    private static IItemHandler handler(class_3218 level, class_2338 pos) {
        // A null side asks for the block's unsided handler. A null result means the position has
        // no item handler.
        return level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
    }

    @Override
    public boolean hasInventory(class_3218 level, class_2338 pos) {
        return handler(level, pos) != null;
    }

    @Override
    public List<class_1799> inventory(class_3218 level, class_2338 pos) {
        IItemHandler h = handler(level, pos);
        List<class_1799> out = new ArrayList<>();
        if (h != null) {
            // The list gets one entry per slot, empty slots included, so list index i matches slot
            // i.
            for (int i = 0; i < h.getSlots(); i++) out.add(h.getStackInSlot(i).method_7972());
        }
        return out;
    }

    @Override
    public class_1799 insert(class_3218 level, class_2338 pos, class_1799 stack, boolean simulate) {
        IItemHandler h = handler(level, pos);
        // insertItemStacked merges into matching stacks before using empty slots and returns the
        // part that did not fit. With no handler, the whole stack comes back unchanged. With
        // simulate true, the container is left untouched.
        return h == null ? stack : ItemHandlerHelper.insertItemStacked(h, stack, simulate);
    }

    @Override
    public void sendToPlayer(class_3222 player, class_8710 payload) {
        PacketDistributor.sendToPlayer(player, payload);
    }
}
