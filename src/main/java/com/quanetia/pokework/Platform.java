package com.quanetia.pokework;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.nio.file.Path;

/** Loader-specific services. */
public interface Platform {
    // Holds the instance set by Pokework.init.
    static Platform get() { return HOLDER[0]; }
    Platform[] HOLDER = new Platform[1];

    Path configDir();

    // Placed-block positions stored with a chunk.
    LongOpenHashSet placedBlocks(net.minecraft.class_2818 chunk);
    boolean hasPlacedBlocks(net.minecraft.class_2818 chunk);

    // Whether the entity may break the block at pos.
    boolean mayBreak(net.minecraft.class_3218 level, net.minecraft.class_2338 pos, net.minecraft.class_2680 state, net.minecraft.class_1297 player);

    // Block inventory access at a position.
    boolean hasInventory(net.minecraft.class_3218 level, net.minecraft.class_2338 pos);
    java.util.List<net.minecraft.class_1799> inventory(net.minecraft.class_3218 level, net.minecraft.class_2338 pos);
    net.minecraft.class_1799 insert(net.minecraft.class_3218 level, net.minecraft.class_2338 pos, net.minecraft.class_1799 stack, boolean simulate);

    // Sends a payload to one player.
    void sendToPlayer(net.minecraft.class_3222 player, net.minecraft.class_8710 payload);
}
