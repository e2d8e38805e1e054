/*
 * Tracks which block positions players placed, storing each as a packed position long in a
 * per-chunk set reached through Platform. placed adds to the set and forget removes from it, each
 * then calling method_12008(true) on the chunk, while isPlaced only reads. CODEC converts the set
 * to and from a list of longs.
 */
package com.quanetia.pokework;

/**
 * Positions of blocks placed by players, tracked per chunk as block-position longs.
 */
public final class PlacedBlocks {
    // Stores the set as a list of longs.
    public static final com.mojang.serialization.Codec<it.unimi.dsi.fastutil.longs.LongOpenHashSet> CODEC =
        com.mojang.serialization.Codec.LONG.listOf().xmap(
            list -> new it.unimi.dsi.fastutil.longs.LongOpenHashSet(list),
            set -> new it.unimi.dsi.fastutil.longs.LongArrayList(set));

    private PlacedBlocks() {}

    // Server side only.
    public static void placed(net.minecraft.class_1937 level, net.minecraft.class_2338 pos) {
        if (level.method_8608()) return;
        net.minecraft.class_2791 chunk = level.method_22350(pos);
        if (chunk instanceof net.minecraft.class_2818 lc) {
            Platform.get().placedBlocks(lc).add(pos.method_10063());
            lc.method_12008(true);
        }
    }

    static void forget(net.minecraft.class_1936 level, net.minecraft.class_2338 pos) {
        net.minecraft.class_2791 chunk = level.method_22350(pos);
        // hasPlacedBlocks is checked first, so a chunk without a set is left untouched, and the
        // chunk is flagged only when remove reports the position was present.
        if (chunk instanceof net.minecraft.class_2818 lc && Platform.get().hasPlacedBlocks(lc) && Platform.get().placedBlocks(lc).remove(pos.method_10063())) {
            lc.method_12008(true);
        }
    }

    public static boolean isPlaced(net.minecraft.class_1937 level, net.minecraft.class_2338 pos) {
        net.minecraft.class_2818 chunk = level.method_8500(pos);
        return Platform.get().hasPlacedBlocks(chunk) && Platform.get().placedBlocks(chunk).contains(pos.method_10063());
    }
}
