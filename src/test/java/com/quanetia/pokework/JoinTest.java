/*
 * Checks, through the Fabric start, three things. A ghost's repel work blocks wild spawns only
 * near it. A log the player placed is remembered, skipped by chopping, and forgotten once broken.
 * A working Pokémon stays at its distant work while an idle one walks back to the player.
 */
package com.quanetia.pokework;

import static com.quanetia.pokework.GameTest.count;
import static com.quanetia.pokework.GameTest.mon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

/** REPEL's domain, placed-block tracking and staying at work, from the Fabric start. */
class JoinTest extends GameTest {
    @Test
    void repelStopsWildSpawnsInsideItsRadiusOnly() {
        host.press(host.sendOut(mon(30, "ghost"), 0.5, 0, 0.5), "repel");
        host.tick(1);
        // A wild spawn 2 blocks from the repeller is refused, while one 20 blocks away still
        // succeeds.
        assertFalse(host.spawnWild(mon(5, "normal"), new class_2338(2, 0, 0)));
        assertTrue(host.spawnWild(mon(5, "normal"), new class_2338(20, 0, 0)));
    }

    @Test
    void aPlacedLogIsNotChoppedAndBreakingItForgetsIt() {
        for (int y = 0; y < 3; y++) host.set(new class_2338(3, y, 3), class_2246.OAK_LOG);
        host.set(new class_2338(3, 3, 3), class_2246.OAK_LEAVES);
        class_2338 placed = new class_2338(-3, 0, -3);
        // Placing through the player records the position. The chunk is then reloaded before work
        // starts, so the record must survive that reload.
        host.player.place(new class_1799(class_2246.OAK_LOG.method_8389()), placed);
        host.set(placed.method_10084(), class_2246.OAK_LEAVES);
        host.world.method_8500(placed).reload();

        var chopper = host.sendOut(mon(30, "fighting"), 0.5, 0, 0.5);
        host.press(chopper, "chop");
        host.tick(600);
        // Only the three logs of the unplaced column reach the pack, and the placed log is still
        // recorded as placed.
        assertEquals(3, count(chopper.getPokemon(), class_2246.OAK_LOG.method_8389()));
        assertTrue(PlacedBlocks.isPlaced(host.world, placed));

        host.player.breakBlock(placed);
        assertFalse(PlacedBlocks.isPlaced(host.world, placed));
    }

    @Test
    void aWorkingPokemonStaysAtItsWorkWhileAnIdleOneWalksBack() {
        // Both Pokémon start 30 blocks from the player. After 200 ticks the repeller is still more
        // than 25 away, while the idle one has come within 5.
        var working = host.sendOut(mon(30, "ghost"), 30.5, 0, 0.5);
        var idle = host.sendOut(mon(30, "ghost"), 0.5, 0, 30.5);
        host.press(working, "repel");
        host.tick(200);
        assertTrue(working.method_5739(host.player) > 25);
        assertTrue(idle.method_5739(host.player) < 5);
    }
}
