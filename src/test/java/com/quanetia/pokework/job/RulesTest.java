/*
 * Checks BreakJob's tier numbers for levels and block states and the position Storage.chestFor
 * picks, with containers added along x in a GameTest world and asserts made after each addition.
 */
package com.quanetia.pokework.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.cobblemon.mod.common.pokemon.Pokemon;
import com.quanetia.pokework.GameTest;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

import standin.ContainerBlockEntity;
/** The rules the block jobs rest on: tool tiers, and which chest takes a stack. */
class RulesTest extends GameTest {
    @Test
    void tiersFollowTheConfiguredLevelsAndTheBlocksToolTags() {
        // 14 and 15 straddle the first step, so tier 1 starts at level 15; 74 is still tier 3.
        assertEquals(0, BreakJob.tier(new Pokemon("Mon", 14, 1, 1, 1)));
        assertEquals(1, BreakJob.tier(new Pokemon("Mon", 15, 1, 1, 1)));
        assertEquals(3, BreakJob.tier(new Pokemon("Mon", 74, 1, 1, 1)));
        assertEquals(4, BreakJob.tier(new Pokemon("Mon", 100, 1, 1, 1)));
        // Stone and dirt need tier 0, while iron ore, diamond ore and obsidian need 1, 2 and 3.
        assertEquals(0, BreakJob.neededTier(class_2246.STONE.method_9564()));
        assertEquals(1, BreakJob.neededTier(class_2246.IRON_ORE.method_9564()));
        assertEquals(2, BreakJob.neededTier(class_2246.DIAMOND_ORE.method_9564()));
        assertEquals(3, BreakJob.neededTier(class_2246.OBSIDIAN.method_9564()));
        assertEquals(0, BreakJob.neededTier(class_2246.DIRT.method_9564()));
    }

    /**
     * Even x gives a chest and odd x a barrel; stacks fill slots from 0 upward.
     */
    private class_1263 chestAt(int x, class_1799... stacks) {
        class_2338 pos = new class_2338(x, 0, 0);
        host.set(pos, x % 2 == 0 ? class_2246.CHEST : class_2246.BARREL);
        class_1263 inventory = ((ContainerBlockEntity) host.world.method_8321(pos)).inventory;
        for (int i = 0; i < stacks.length; i++) inventory.method_5447(i, stacks[i]);
        return inventory;
    }

    @Test
    void chestForPrefersTheNearestChestHoldingTheItemThatHasRoomThenAnEmptyOne() {
        class_2338 centre = new class_2338(0, 0, 0);
        class_1799 coal = new class_1799(class_1802.COAL, 5);
        // No container is within radius 10 yet, so null.
        assertNull(Storage.chestFor(host.world, centre, 10, coal));

        // All 27 slots hold 64 coal, so the barrel at 1 holds the item but has no room.
        class_1799[] full = new class_1799[27];
        java.util.Arrays.fill(full, new class_1799(class_1802.COAL, 64));
        chestAt(1, full);
        // A chest at 2 holding only a stick is passed over; the empty chest at 8 is returned, as
        // the assert below shows.
        chestAt(2, new class_1799(class_1802.STICK, 1));
        chestAt(8);
        assertEquals(new class_2338(8, 0, 0), Storage.chestFor(host.world, centre, 10, coal));

        // The chest at 6 and the barrel at 9 both hold coal with room; 6 is nearer, so it is
        // returned.
        chestAt(6, new class_1799(class_1802.COAL, 1));
        chestAt(9, new class_1799(class_1802.COAL, 1));
        assertEquals(new class_2338(6, 0, 0), Storage.chestFor(host.world, centre, 10, coal));
    }
}
