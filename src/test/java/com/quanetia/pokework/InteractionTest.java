/*
 * Drives the mod's player-facing controls through a Host started from the Fabric entry for each
 * test. It covers the wheel, Start payloads, focus clicks, stop and recall, the pack menu and its
 * saved contents, release, and reloading the config. Each test sends out a Pokémon near the origin
 * and acts through host.press, client clicks or menu calls. Some tests then run server ticks.
 * Finally each test checks job state, action-bar text or what Pack loads back from the Pokémon.
 */
package com.quanetia.pokework;

import static com.quanetia.pokework.GameTest.count;
import static com.quanetia.pokework.GameTest.mon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanetia.pokework.client.ClientPlatform;
import com.quanetia.pokework.job.Jobs;
import com.quanetia.pokework.net.ClientJobState;
import com.quanetia.pokework.net.JobPayloads;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_5455;

import org.junit.jupiter.api.Test;

/** The wheel, starting and stopping, focus, recall, the pack, release and the config, from the Fabric start. */
class InteractionTest extends GameTest {
    /**
     * A fire and flying Pokémon is offered the jobs of both its types plus pack, in the exact
     * order asserted. While it works, only stop and pack remain.
     */
    @Test
    void wheelOffersTheJobsOfEitherTypeThenStopWhileWorking() {
        var entity = host.sendOut(mon(30, "fire", "flying"), 2, 0, 2);
        assertEquals(List.of("courier", "cook", "pack"), host.wheelNames(entity));
        host.press(entity, "cook");
        assertEquals(List.of("stop", "pack"), host.wheelNames(entity));

        // After the client joins again with the flag false, the wheel for the same entity is
        // expected to be empty.
        host.client.join(host.player, false);
        assertEquals(List.of(), host.wheelNames(entity));
    }

    @Test
    void startChecksTypeAndOwnerAndABlockJobOpensTheFocusWindow() {
        // Start payloads go straight to the server, skipping the wheel. Fire is not in the default
        // chop_types, and the fighting Pokémon belongs to a random other owner, so neither request
        // may start work.
        var fire = host.sendOut(mon(30, "fire"), 2, 0, 2);
        var stranger = host.spawn(mon(30, "fighting"), 3, 0, 3);
        stranger.getPokemon().setOwnerUUID(UUID.randomUUID());
        ClientPlatform.get().sendToServer(new JobPayloads.Start(fire.method_5667(), "chop"));
        ClientPlatform.get().sendToServer(new JobPayloads.Start(stranger.method_5667(), "chop"));
        assertFalse(Jobs.isWorking(fire) || Jobs.isWorking(stranger));

        // An owned fighting Pokémon started from the wheel is working on the server, and the
        // client's job state mirrors "chop".
        var fighter = host.sendOut(mon(30, "fighting"), 1, 0, 1);
        host.press(fighter, "chop");
        assertTrue(Jobs.isWorking(fighter));
        assertEquals("chop", ClientJobState.get(fighter.method_5667()));
        assertEquals(List.of("Right-click a block to focus the work on it"), host.client.field_1724.actionBar);
        // A newly started block job leaves a focus click pending, so takeFocusClick returns true
        // here.
        assertTrue(Jobs.takeFocusClick(host.player));
    }

    /**
     * Dirt lies east, sand west and an oak log south. Clicking the log is refused with a message,
     * and afterwards no focus click is pending.
     */
    @Test
    void focusClickPicksTheOnlyBlockToWorkOn() {
        var digger = host.sendOut(mon(30, "ground"), 0.5, 0, 0.5);
        class_2338 dirt = new class_2338(1, 0, 0), sand = new class_2338(-1, 0, 0), log = new class_2338(0, 0, 2);
        host.set(dirt, class_2246.DIRT);
        host.set(sand, class_2246.SAND);
        host.set(log, class_2246.OAK_LOG);
        host.press(digger, "dig");
        host.client.rightClickBlock(log);
        assertEquals("Mon can't work on block.minecraft.oak_log", host.player.actionBar.get(0));
        assertFalse(Jobs.takeFocusClick(host.player));

        // Stopping and starting dig again gives a fresh pending focus. Clicking the sand consumes
        // it, and 400 ticks later only the sand has been dug while the dirt remains.
        host.press(digger, "stop");
        host.press(digger, "dig");
        host.client.rightClickBlock(sand);
        assertFalse(Jobs.takeFocusClick(host.player));
        host.tick(400);
        assertTrue(host.world.method_8320(sand).method_26215());
        assertTrue(host.world.method_8320(dirt).method_27852(class_2246.DIRT));
    }

    /**
     * Stop ends the job, leaves navigation idle and puts dig back on the wheel. Recall also ends
     * the job and clears the client's mirrored state.
     */
    @Test
    void stopAndRecallEndTheJob() {
        var digger = host.sendOut(mon(30, "ground"), 0.5, 0, 0.5);
        host.set(new class_2338(6, 0, 0), class_2246.DIRT);
        host.press(digger, "dig");
        host.tick(5);
        host.press(digger, "stop");
        assertFalse(Jobs.isWorking(digger));
        assertTrue(digger.getNavigation().isIdle());
        assertEquals(List.of("dig", "pack"), host.wheelNames(digger));

        host.press(digger, "dig");
        host.recall(digger);
        assertFalse(Jobs.isWorking(digger));
        assertNull(ClientJobState.get(digger.method_5667()));
    }

    @Test
    void packOpensAChestMenuThatSavesIntoThePokemon() {
        var entity = host.sendOut(mon(30, "fire"), 2, 0, 2);
        // The saved stack list is moved from pokework_pack to quanetia_pack. Opening the pack must
        // then read the sticks from that key and remove it.
        var data = entity.getPokemon().getPersistentData();
        Pack.Contents old = new Pack.Contents(18);
        old.method_5447(0, new class_1799(class_1802.STICK, 3));
        Pack.save(entity.getPokemon(), old, class_5455.INSTANCE);
        data.method_10566("quanetia_pack", data.method_10580("pokework_pack"));
        data.method_10551("pokework_pack");

        host.press(entity, "pack");
        var menu = (class_1707) host.player.menu();
        assertEquals("Mon's pack", menu.title.getString());
        // At level 30 the pack has min(6, 1 + 30 / 20) = 2 rows, matching the 18 slots saved.
        assertEquals(2, menu.type.rows());
        assertEquals(3, count(menu.inventory(), class_1802.STICK));
        assertFalse(data.method_10545("quanetia_pack"));

        // A stack put into the open menu is visible to Pack.load at once, before the menu closes.
        menu.putStack(1, new class_1799(class_1802.COAL, 5));
        assertEquals(5, count(Pack.load(entity.getPokemon(), class_5455.INSTANCE), class_1802.COAL));
        // A second open while the menu is still showing is refused with an action-bar message.
        host.press(entity, "pack");
        assertEquals(List.of("That pack is already open"), host.player.actionBar);

        // Taking the sticks out and closing leaves the pack marked closed and saved with 0 sticks
        // and 5 coal.
        menu.takeStack(0);
        host.player.closeMenu();
        assertFalse(Pack.isOpen(entity.getPokemon()));
        assertEquals(0, count(entity.getPokemon(), class_1802.STICK));
        assertEquals(5, count(entity.getPokemon(), class_1802.COAL));
    }

    @Test
    void packOverflowGoesToThePlayerAtOpenAndReleaseHandsAllBack() {
        // A level-1 Pokémon has 1 row, or 9 slots, but ten stacks of 64 coal are saved. Opening
        // hands the one stack that does not fit, 64 coal, to the player.
        var entity = host.sendOut(mon(1, "fire"), 2, 0, 2);
        Pack.Contents big = new Pack.Contents(18);
        for (int i = 0; i < 10; i++) big.method_5447(i, new class_1799(class_1802.COAL, 64));
        Pack.save(entity.getPokemon(), big, class_5455.INSTANCE);

        host.press(entity, "pack");
        assertEquals(64, count(host.player.method_31548(), class_1802.COAL));
        host.player.closeMenu();

        // Release gives the player everything still in the pack, for 640 coal in all, and removes
        // the pokework_pack key.
        host.release(entity);
        assertEquals(640, count(host.player.method_31548(), class_1802.COAL));
        assertFalse(entity.getPokemon().getPersistentData().method_10545("pokework_pack"));
    }

    @Test
    void configIsWrittenWithDefaultsAndReadAgainAtServerStart() throws Exception {
        Path file = configFile();
        String json = Files.readString(file);
        // The freshly written defaults hold cook_types as a one-entry list containing "fire".
        assertTrue(json.contains("\"cook_types\": [\n    \"fire\"\n  ]"), json);

        // "fire" occurs only in cook_types among the defaults, so this swaps the cook type for
        // water. restart() makes the new server read the file again. Deleting the file lets later
        // tests start from freshly written defaults.
        Files.writeString(file, json.replace("\"fire\"", "\"water\""));
        restart();
        var entity = host.sendOut(mon(30, "fire"), 2, 0, 2);
        assertEquals(List.of("pack"), host.wheelNames(entity));
        Files.delete(file);
    }
}
