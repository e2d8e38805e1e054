package com.quanetia.pokework.neoforge;

import com.quanetia.pokework.Platform;
import com.mojang.authlib.GameProfile;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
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
    public LongOpenHashSet placedBlocks(LevelChunk chunk) {
        return chunk.getData(PokeworkNeoForge.PLACED);
    }

    @Override
    public boolean hasPlacedBlocks(LevelChunk chunk) {
        return chunk.hasData(PokeworkNeoForge.PLACED);
    }

    @Override
    public boolean mayBreak(ServerLevel level, BlockPos pos, BlockState state, Entity worker) {
        // Post a break event for the helper placed at the worker; any listener that cancels it
        // forbids the break. The helper is repositioned per call.
        FakePlayer helper = FakePlayerFactory.get(level, HELPER);
        helper.moveTo(worker.getX(), worker.getY(), worker.getZ());
        BlockEvent.BreakEvent e = new BlockEvent.BreakEvent(level, pos, state, helper);
        return !NeoForge.EVENT_BUS.post(e).isCanceled();
    }

    private static IItemHandler handler(ServerLevel level, BlockPos pos) {
        return level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
    }

    @Override
    public boolean hasInventory(ServerLevel level, BlockPos pos) {
        return handler(level, pos) != null;
    }

    @Override
    public List<ItemStack> inventory(ServerLevel level, BlockPos pos) {
        IItemHandler h = handler(level, pos);
        List<ItemStack> out = new ArrayList<>();
        if (h != null) {
            for (int i = 0; i < h.getSlots(); i++) out.add(h.getStackInSlot(i).copy());
        }
        return out;
    }

    @Override
    public ItemStack insert(ServerLevel level, BlockPos pos, ItemStack stack, boolean simulate) {
        IItemHandler h = handler(level, pos);
        return h == null ? stack : ItemHandlerHelper.insertItemStacked(h, stack, simulate);
    }

    @Override
    public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        PacketDistributor.sendToPlayer(player, payload);
    }
}
