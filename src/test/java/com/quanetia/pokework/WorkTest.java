/*
 * Starts each work job from the wheel on the Fabric start and runs it for a fixed number of server
 * ticks. Each test then checks blocks, pack counts, chest contents or owner messages. A
 * block-break listener registered before each test can veto breaks when refuseBreaks is set.
 * Several tests build a tree or column near the origin with the helpers. Pack-delivery tests use a
 * level-1 Pokémon, whose 9-slot pack nine stacks of 64 coal fill completely.
 */
package com.quanetia.pokework;

import static com.quanetia.pokework.GameTest.chest;
import static com.quanetia.pokework.GameTest.count;
import static com.quanetia.pokework.GameTest.mon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanetia.pokework.job.Jobs;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1569;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2363;
import net.minecraft.class_2397;
import net.minecraft.class_2609;
import net.minecraft.class_3218;
import net.minecraft.class_4481;
import net.minecraft.class_5455;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each work job, started from the wheel on the Fabric start and run by server ticks. */
class WorkTest extends GameTest {
    /**
     * A Fabric BEFORE listener that returns false cancels the break. The listener reads this
     * static flag, and one is registered on every test, but they all read the same flag.
     */
    private static boolean refuseBreaks;
    @BeforeEach
    void listen() {
        refuseBreaks = false;
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, be) -> !refuseBreaks);
    }

    private boolean is(class_2338 pos, class_2248 block) {
        return host.world.method_8320(pos).method_27852(block);
    }

    /**
     * Stacks oak logs from y = 0 up to height - 1 at one x and z.
     */
    private void column(int x, int z, int height) {
        for (int y = 0; y < height; y++) host.set(new class_2338(x, y, z), class_2246.OAK_LOG);
    }

    @Test
    void chopFellsATreeWithLeavesIntoThePackAndLeavesAPole() {
        // Two three-log columns, one capped with leaves and one bare. Only the capped one may
        // reach the pack, and the bare column and the leaves stay.
        column(3, 3, 3);
        host.set(new class_2338(3, 3, 3), class_2246.OAK_LEAVES);
        column(-3, -3, 3);
        var chopper = host.sendOut(mon(30, "fighting"), 0.5, 0, 0.5);
        host.press(chopper, "chop");
        host.tick(600);
        assertEquals(3, count(chopper.getPokemon(), class_2246.OAK_LOG.method_8389()));
        assertTrue(is(new class_2338(3, 3, 3), class_2246.OAK_LEAVES) && is(new class_2338(-3, 2, -3), class_2246.OAK_LOG));
    }

    @Test
    void vetoByABreakListenerLeavesTheTreeStanding() {
        column(3, 3, 3);
        host.set(new class_2338(3, 3, 3), class_2246.OAK_LEAVES);
        // With breaks vetoed, the bottom log is still standing after 600 ticks of chopping.
        refuseBreaks = true;
        host.press(host.sendOut(mon(30, "fighting"), 0.5, 0, 0.5), "chop");
        host.tick(600);
        assertTrue(is(new class_2338(3, 0, 3), class_2246.OAK_LOG));
    }

    @Test
    void breakWorkLeavesAProtectedAreaAloneAndNamesIt() throws Exception {
        java.nio.file.Path file = configFile();
        String json = java.nio.file.Files.readString(file);
        // Adds a protected box from -5 to 5 on each axis of the overworld, around the work site,
        // and restarts so the config is read again. The file is deleted right after, so later
        // tests get fresh defaults.
        java.nio.file.Files.writeString(file, json.replace("\"protected_areas\": []", "\"protected_areas\": [{\"name\": \"Garden\","
                + " \"dimension\": \"minecraft:overworld\", \"from\": [-5, -5, -5], \"to\": [5, 5, 5]}]"));
        restart();
        java.nio.file.Files.delete(file);
        host.set(new class_2338(2, 0, 0), class_2246.DIRT);
        host.press(host.sendOut(mon(30, "ground"), 0.5, 0, 0.5), "dig");
        host.tick(300);
        // The dirt inside the box is left alone, and the owner is told the area's name.
        assertTrue(host.player.actionBar.contains("Mon is working inside the protected area Garden"));
        assertTrue(is(new class_2338(2, 0, 0), class_2246.DIRT));
    }

    @Test
    void mineTakesWhatItsTierAllowsAndNamesTheLevelForTheRest() {
        host.set(new class_2338(2, 0, 0), class_2246.STONE);
        host.set(new class_2338(-2, 0, 0), class_2246.DIAMOND_ORE);
        // A level-20 rock Pokémon takes the stone but not the diamond ore. The level named, 30,
        // equals the second tier_levels default.
        var miner = host.sendOut(mon(20, "rock"), 0.5, 0, 0.5);
        host.press(miner, "mine");
        host.tick(600);
        assertEquals(1, count(miner.getPokemon(), class_2246.STONE.method_8389()));
        assertTrue(is(new class_2338(-2, 0, 0), class_2246.DIAMOND_ORE));
        assertTrue(host.player.actionBar.contains("Mon is too weak for block.minecraft.diamond_ore: that takes level 30"), host.player.actionBar.toString());
    }

    @Test
    void digLeavesABlockWalledInOnAllSides() {
        // This dirt is walled in by stone on all six sides and is never dug. Only the exposed dirt
        // at (-2, 0, -2) reaches the pack.
        class_2338 hidden = new class_2338(2, -2, 2);
        for (var dir : net.minecraft.class_2350.values()) host.set(hidden.method_10093(dir), class_2246.STONE);
        host.set(hidden, class_2246.DIRT);
        host.set(new class_2338(-2, 0, -2), class_2246.DIRT);
        var digger = host.sendOut(mon(30, "ground"), 0.5, 0, 0.5);
        host.press(digger, "dig");
        host.tick(600);
        assertEquals(1, count(digger.getPokemon(), class_2246.DIRT.method_8389()));
        assertTrue(is(hidden, class_2246.DIRT));
    }

    @Test
    void fullPackGoesToTheChestAlreadyHoldingTheItem() {
        // Both chests are in reach. The nearer, empty chest gets nothing, while all 576 coal joins
        // the single coal already in the other, for 577.
        class_2338 empty = new class_2338(2, 0, 0), holding = new class_2338(-4, 0, 0);
        host.set(empty, class_2246.CHEST);
        host.set(holding, class_2246.CHEST);
        chest(host.world, holding).method_5447(0, new class_1799(class_1802.COAL, 1));
        var digger = host.sendOut(mon(1, "ground"), 0.5, 0, 0.5);
        for (int i = 0; i < 9; i++) Pack.insert(digger.getPokemon(), new class_1799(class_1802.COAL, 64), class_5455.INSTANCE);
        host.press(digger, "dig");
        host.tick(300);
        assertEquals(9 * 64 + 1, count(chest(host.world, holding), class_1802.COAL));
        assertEquals(0, count(chest(host.world, empty), class_1802.COAL));
    }

    @Test
    void packOpenedOnTheWayToTheChestIsDeliveredOnlyOnceClosed() {
        class_2338 chest = new class_2338(-8, 0, 0);
        host.set(chest, class_2246.CHEST);
        var digger = host.sendOut(mon(1, "ground"), 0.5, 0, 0.5);
        for (int i = 0; i < 9; i++) Pack.insert(digger.getPokemon(), new class_1799(class_1802.COAL, 64), class_5455.INSTANCE);
        host.press(digger, "dig");
        // The pack is opened on the way to the chest. For 300 ticks nothing is delivered, and
        // within 5 ticks of closing the menu all 576 coal arrives.
        host.tick(41);
        host.press(digger, "pack");
        host.tick(300);
        assertEquals(0, count(chest(host.world, chest), class_1802.COAL));
        host.player.closeMenu();
        host.tick(5);
        assertEquals(9 * 64, count(chest(host.world, chest), class_1802.COAL));
    }

    @Test
    void fullPackWithNoChestTellsTheOwnerAndWaits() {
        // With a full pack and no chest anywhere, the owner is told so within 100 ticks.
        var digger = host.sendOut(mon(1, "ground"), 0.5, 0, 0.5);
        for (int i = 0; i < 9; i++) Pack.insert(digger.getPokemon(), new class_1799(class_1802.COAL, 64), class_5455.INSTANCE);
        host.press(digger, "dig");
        host.tick(100);
        assertTrue(host.player.actionBar.contains("Mon's pack is full and no chest takes it"));
    }

    @Test
    void courierEmptiesTheBusiestWorkerIntoAChestByItsAnchor() {
        // The worker is 10 blocks from the courier's anchor and holds 20 coal. After 400 ticks the
        // chest by the anchor holds all 20, and the worker's pack holds none.
        var digger = host.sendOut(mon(30, "ground"), 10.5, 0, 0.5);
        Pack.insert(digger.getPokemon(), new class_1799(class_1802.COAL, 20), class_5455.INSTANCE);
        host.press(digger, "dig");
        class_2338 chest = new class_2338(-2, 0, 0);
        host.set(chest, class_2246.CHEST);
        host.press(host.sendOut(mon(30, "flying"), 0.5, 0, 0.5), "courier");
        host.tick(400);
        assertEquals(20, count(chest(host.world, chest), class_1802.COAL));
        assertEquals(0, count(digger.getPokemon(), class_1802.COAL));
    }

    @Test
    void cookLightsAFurnaceThatThenCooksWithoutFuel() {
        var cook = host.sendOut(mon(30, "fire"), 0.5, 0, 0.5);
        host.press(cook, "cook");
        // Cook first reports that it finds no furnace. A furnace is then placed with 2 raw iron in
        // its input slot and no fuel. Within 250 ticks it is lit and 1 iron has reached the output
        // slot.
        host.tick(30);
        assertTrue(host.player.actionBar.contains("Mon finds no furnace"));

        class_2338 pos = new class_2338(2, 0, 0);
        host.set(pos, class_2246.FURNACE);
        var furnace = (class_2609) host.world.method_8321(pos);
        furnace.method_5447(0, new class_1799(class_1802.RAW_IRON, 2));
        host.tick(250);
        assertTrue(host.world.method_8320(pos).method_11654(class_2363.field_11105));
        assertEquals(1, furnace.method_5438(2).method_7947());
    }

    @Test
    void waterMoistensFarmlandAndGrowsCrops() {
        class_2338 farmland = new class_2338(2, -1, 0);
        host.set(farmland, class_2246.FARMLAND);
        host.set(farmland.method_10084(), class_2246.WHEAT);
        host.press(host.sendOut(mon(30, "water"), 0.5, 0, 0.5), "water");
        host.tick(150);
        // A moisture of 7 is full moisture for farmland. The wheat above must also have aged past
        // 0.
        assertEquals(7, host.world.method_8320(farmland).method_11654(class_2344.field_11009));
        assertTrue(host.world.method_8320(farmland.method_10084()).method_11654(net.minecraft.class_2302.AGE) > 0);
    }

    @Test
    void harvestPicksRipeCropsAndStemPumpkinsAndReplants() {
        class_2338 crop = new class_2338(2, 0, 0), pumpkin = new class_2338(-2, 0, 0);
        host.set(crop.method_10074(), class_2246.FARMLAND);
        // The crop is set to age 7 on farmland. The block at pumpkin has an attached stem beside
        // it at z + 1.
        host.world.method_8652(crop, ((net.minecraft.class_2302) class_2246.WHEAT).method_9828(7), 3);
        host.set(pumpkin, class_2246.field_46282);
        host.world.method_8652(pumpkin.method_10069(0, 0, 1), class_2246.ATTACHED_PUMPKIN_STEM.method_9564()
                .method_11657(net.minecraft.class_2195.field_9873, net.minecraft.class_2350.field_11043), 3);
        var picker = host.sendOut(mon(30, "bug"), 0.5, 0, 0.5);
        host.press(picker, "harvest");
        host.tick(300);
        // The harvested crop is back at age 0. The pack holds 1 wheat, 1 seed and 1 of the block
        // picked at pumpkin.
        assertEquals(0, host.world.method_8320(crop).method_11654(net.minecraft.class_2302.AGE));
        assertEquals(1, count(picker.getPokemon(), class_1802.WHEAT));
        assertEquals(1, count(picker.getPokemon(), class_1802.WHEAT_SEEDS));
        assertEquals(1, count(picker.getPokemon(), class_2246.field_46282.method_8389()));
    }

    @Test
    void plantSowsSeedsFromItsPackAndSaysSoWhenItHasNone() {
        class_2338 farmland = new class_2338(2, -1, 0);
        host.set(farmland, class_2246.FARMLAND);
        var planter = host.sendOut(mon(30, "grass"), 0.5, 0, 0.5);
        host.press(planter, "plant");
        host.tick(50);
        // With no seeds, chat holds exactly the one message, not a repeat.
        assertEquals("Mon has no seeds to plant", String.join("|", host.player.chat));

        // Seeds inserted while the job runs are used. Wheat is sown on the farmland, and 2 of the
        // 3 seeds remain in the pack.
        Pack.insert(planter.getPokemon(), new class_1799(class_1802.WHEAT_SEEDS, 3), class_5455.INSTANCE);
        host.tick(100);
        assertTrue(is(farmland.method_10084(), class_2246.WHEAT));
        assertEquals(2, count(planter.getPokemon(), class_1802.WHEAT_SEEDS));
    }

    @Test
    void haulPicksUpLooseItemsThenDeliversThem() {
        class_2338 chest = new class_2338(-2, 0, 0);
        host.set(chest, class_2246.CHEST);
        // A loose stack of 7 sticks lies 3 blocks out. Hauling must pick it up and then put all 7
        // into the chest.
        host.world.spawn(new class_1542(host.world, 3, 0, 2, new class_1799(class_1802.STICK, 7)));
        host.press(host.sendOut(mon(30, "normal"), 0.5, 0, 0.5), "haul");
        host.tick(300);
        assertEquals(7, count(chest(host.world, chest), class_1802.STICK));
    }

    /**
     * A 20-health mob used as a guard target.
     */
    static final class Zombie extends class_1308 implements class_1569 {
        Zombie(class_3218 world) {
            super(world, 0.6f, 1.95f, 20);
        }
    }

    @Test
    void guardByDayOnlyDayTypesStrike() {
        // A dark Pokémon is started on guard, and dark is the default night type. The test expects
        // the zombie to stay at 20 health after 100 ticks.
        var night = host.sendOut(mon(30, "dark"), -3.5, 0, 0.5);
        host.press(night, "guard");
        Zombie zombie = new Zombie(host.world);
        zombie.method_24203(-2, 0, 3);
        host.world.spawn(zombie);
        host.tick(100);
        assertEquals(20, zombie.health());

        host.press(host.sendOut(mon(30, "electric"), 0.5, 0, 0.5), "guard");
        host.tick(45);
        // Within 45 ticks an electric guard, the default day type, strikes once. The expected
        // damage is the default guard_damage of 4 plus 100 / 25 = 4 from stats of 100, leaving 12.
        assertEquals(20 - (4 + 100 / 25), zombie.health());
    }

    @Test
    void freezeTurnsStillWaterToIceButNotByFarmland() {
        // Both the pond and the field block are set to the same block. Only the field block has
        // farmland 2 blocks away, and only the pond changes.
        class_2338 pond = new class_2338(2, -1, 0), field = new class_2338(-3, -1, 0);
        host.set(pond, class_2246.field_10382);
        host.set(field, class_2246.field_10382);
        host.set(field.method_10069(-2, 0, 0), class_2246.FARMLAND);
        host.press(host.sendOut(mon(30, "ice"), 0.5, 0, 0.5), "freeze");
        host.tick(100);
        assertTrue(is(pond, class_2246.field_10295));
        assertTrue(is(field, class_2246.field_10382));
    }

    @Test
    void bloomFillsBeeNestsAndElsePlantsFlowersOnBareGrass() {
        class_2338 nest = new class_2338(2, 0, 0);
        host.set(nest, class_2246.BEE_NEST);
        for (int x = -3; x <= 3; x++) host.set(new class_2338(x, -1, 2), class_2246.field_10219);
        host.press(host.sendOut(mon(30, "fairy"), 0.5, 0, 0.5), "bloom");
        // After 5 ticks the bee nest's level has risen to 1. Once the nest is removed, the job
        // turns to the grass row. Exactly one of the seven spots above it must carry the checked
        // block tag after 300 ticks.
        host.tick(5);
        assertEquals(1, host.world.method_8320(nest).method_11654(class_4481.field_20420));

        host.set(nest, class_2246.AIR);
        host.tick(300);
        int flowers = 0;
        for (int x = -3; x <= 3; x++) {
            if (host.world.method_8320(new class_2338(x, 0, 2)).method_26164(net.minecraft.class_3481.field_15480)) flowers++;
        }
        assertEquals(1, flowers);
    }
}
