// Stand-in for Minecraft's Blocks (intermediary class_2246): the blocks the mod and its tests use.
// Fields the mod names keep their intermediary names; the others are named plainly.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2246 {
    static final Map<class_2960, class_2248> REGISTRY = new HashMap<>();

    public static final class_2248 AIR = transparent(new class_2248("air", 0, false));
    public static final class_2248 STONE = new class_2248("stone", 1.5f, true);
    public static final class_2248 COBBLESTONE = new class_2248("cobblestone", 2, true);
    public static final class_2248 DIRT = new class_2248("dirt", 0.5f, false);
    public static final class_2248 field_10219 = new class_2248("grass_block", 0.6f, false);
    public static final class_2248 SAND = new class_2248("sand", 0.5f, false);
    public static final class_2248 GRAVEL = new class_2248("gravel", 0.6f, false);
    public static final class_2248 IRON_ORE = new class_2248("iron_ore", 3, true);
    public static final class_2248 DIAMOND_ORE = new class_2248("diamond_ore", 3, true);
    public static final class_2248 OBSIDIAN = new class_2248("obsidian", 50, true);
    public static final class_2248 BEDROCK = new class_2248("bedrock", -1, false);
    public static final class_2248 OAK_LOG = new class_2248("oak_log", 2, false);
    public static final class_2248 OAK_PLANKS = new class_2248("oak_planks", 2, false);
    public static final class_2248 OAK_LEAVES = new class_2397("oak_leaves");
    public static final class_2769<Integer> WATER_LEVEL = class_2769.ofInt("level", 0, 15);
    public static final class_2248 field_10382 = transparent(new class_2248("water", 100, false, WATER_LEVEL));
    public static final class_2248 field_10295 = new class_2248("ice", 0.5f, false);
    public static final class_2248 FARMLAND = new class_2344("farmland");
    public static final class_2248 WHEAT = new class_2302("wheat", "wheat_seeds", new class_1792("wheat", 64));
    public static final class_2248 field_46282 = new class_2248("pumpkin", 1, false);
    public static final class_2248 field_46283 = new class_2248("melon", 1, false);
    public static final class_2248 PUMPKIN_STEM = new class_2513("pumpkin_stem", "pumpkin_seeds");
    public static final class_2248 ATTACHED_PUMPKIN_STEM = new class_2195("attached_pumpkin_stem");
    public static final class_2248 NETHER_WART = new class_2421("nether_wart");
    public static final class_2248 COCOA = new class_2282("cocoa");
    public static final class_2248 SWEET_BERRY_BUSH = new class_3830("sweet_berry_bush");
    public static final class_2248 CHEST = container("chest");
    public static final class_2248 BARREL = container("barrel");
    public static final class_2248 FURNACE = new class_2363("furnace", class_2609::new);
    public static final class_2248 BLAST_FURNACE = new class_2363("blast_furnace", class_3720::new);
    public static final class_2248 SMOKER = new class_2363("smoker", class_3723::new);
    public static final class_2248 BEE_NEST = new class_4481("bee_nest");
    public static final class_2248 field_10182 = flower("dandelion");
    public static final class_2248 field_10449 = flower("poppy");
    public static final class_2248 field_10226 = flower("blue_orchid");
    public static final class_2248 field_10573 = flower("allium");
    public static final class_2248 field_10270 = flower("azure_bluet");
    public static final class_2248 field_10048 = flower("red_tulip");
    public static final class_2248 field_10156 = flower("orange_tulip");
    public static final class_2248 field_10315 = flower("white_tulip");
    public static final class_2248 field_10554 = flower("pink_tulip");
    public static final class_2248 field_9995 = flower("oxeye_daisy");
    public static final class_2248 field_10548 = flower("cornflower");

    static {
        REGISTRY.values().forEach(class_2248::method_8389);
    }

    private class_2246() {}

    private static class_2248 transparent(class_2248 block) {
        block.opaque = false;
        return block;
    }

    private static class_2248 container(String id) {
        class_2248 block = new class_2248(id, 2.5f, false);
        block.opaque = false;
        // Chest and barrel share one block entity type, unlike Minecraft, which gives each its own
        // block entity.
        block.blockEntity = (pos, state) -> new standin.ContainerBlockEntity(pos, state);
        return block;
    }

    private static class_2248 flower(String id) {
        return new class_2248(id, 0, false) {
            { opaque = false; }
            @Override boolean canPlaceAt(class_4538 world, class_2338 pos) {
                // Only grass or dirt below is accepted, unlike Minecraft, which also allows
                // farmland and the other dirt-tagged blocks such as podzol and mud.
                class_2248 below = world.method_8320(pos.method_10074()).method_26204();
                return below == field_10219 || below == DIRT;
            }
        };
    }
}
