/*
 * Runs jobs again with the Host started through NeoForge's entry instead of Fabric's. It checks
 * three things: a full pack is delivered into a barrel, a cancelled BlockEvent.BreakEvent keeps a
 * block from being dug, and a focus click made through right-clicking a block is refused without
 * ending the job.
 */
package com.quanetia.pokework;

import static com.quanetia.pokework.GameTest.chest;
import static com.quanetia.pokework.GameTest.count;
import static com.quanetia.pokework.GameTest.mon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanetia.pokework.job.Jobs;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_5455;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The same jobs started the way NeoForge starts the mod. */
class NeoForgeTest extends GameTest {
    /**
     * The listener reads this static flag each time, so a test can turn the veto on after
     * registering. A new listener is added to the event bus on every test, but they all read this
     * same flag.
     */
    private static boolean refuseBreaks;
    @Override
    protected Host launch() throws Exception {
        return Host.neoForge();
    }

    @BeforeEach
    void listen() {
        refuseBreaks = false;
        NeoForge.EVENT_BUS.addListener(BlockEvent.BreakEvent.class, e -> e.setCanceled(refuseBreaks));
    }

    /**
     * The level-1 digger's 9-slot pack is filled with nine stacks of 64 coal. Once digging starts
     * with a full pack, all 576 coal must end up in the barrel.
     */
    @Test
    void aJobFromTheWheelDeliversItsPackThroughTheCapability() {
        class_2338 chest = new class_2338(-3, 0, 0);
        host.set(chest, class_2246.BARREL);
        var digger = host.sendOut(mon(1, "ground"), 0.5, 0, 0.5);
        for (int i = 0; i < 9; i++) Pack.insert(digger.getPokemon(), new class_1799(class_1802.COAL, 64), class_5455.INSTANCE);
        host.press(digger, "dig");
        assertEquals(java.util.List.of("stop", "pack"), host.wheelNames(digger));
        host.tick(300);
        assertEquals(9 * 64, count(chest(host.world, chest), class_1802.COAL));
    }

    @Test
    void aCancelledBreakEventLeavesTheBlockStanding() {
        // With every break event cancelled, the dirt 2 blocks away is still there after 300 ticks
        // of digging.
        host.set(new class_2338(2, 0, 0), class_2246.DIRT);
        refuseBreaks = true;
        host.press(host.sendOut(mon(30, "ground"), 0.5, 0, 0.5), "dig");
        host.tick(300);
        assertTrue(host.world.method_8320(new class_2338(2, 0, 0)).method_27852(class_2246.DIRT));
    }

    /**
     * Clicking an oak log is refused with a message, yet the dig job keeps running.
     */
    @Test
    void aFocusClickGoesThroughRightClickBlock() {
        var digger = host.sendOut(mon(30, "ground"), 0.5, 0, 0.5);
        host.set(new class_2338(0, 0, 2), class_2246.OAK_LOG);
        host.press(digger, "dig");
        host.client.rightClickBlock(new class_2338(0, 0, 2));
        assertEquals("Mon can't work on block.minecraft.oak_log", host.player.actionBar.get(0));
        assertTrue(Jobs.isWorking(digger));
    }
}
