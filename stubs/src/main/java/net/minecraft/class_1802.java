// Stand-in for Minecraft's Items (intermediary class_1802): the tool ladders the mod names, and
// plain items for tests.
package net.minecraft;

/**
 * Defines four tool ladders, each with tiers 0 to 4, and a few plain items for tests; golden
 * tools, which Minecraft's Items also defines, are absent here.
 */
public final class class_1802 {
    public static final class_1792 field_8406 = tool("wooden_axe", class_3481.field_33713, 0);
    public static final class_1792 field_8062 = tool("stone_axe", class_3481.field_33713, 1);
    public static final class_1792 field_8475 = tool("iron_axe", class_3481.field_33713, 2);
    public static final class_1792 field_8556 = tool("diamond_axe", class_3481.field_33713, 3);
    public static final class_1792 field_22025 = tool("netherite_axe", class_3481.field_33713, 4);
    public static final class_1792 field_8647 = tool("wooden_pickaxe", class_3481.field_33715, 0);
    public static final class_1792 field_8387 = tool("stone_pickaxe", class_3481.field_33715, 1);
    public static final class_1792 field_8403 = tool("iron_pickaxe", class_3481.field_33715, 2);
    public static final class_1792 field_8377 = tool("diamond_pickaxe", class_3481.field_33715, 3);
    public static final class_1792 field_22024 = tool("netherite_pickaxe", class_3481.field_33715, 4);
    public static final class_1792 field_8876 = tool("wooden_shovel", class_3481.field_33716, 0);
    public static final class_1792 field_8776 = tool("stone_shovel", class_3481.field_33716, 1);
    public static final class_1792 field_8699 = tool("iron_shovel", class_3481.field_33716, 2);
    public static final class_1792 field_8250 = tool("diamond_shovel", class_3481.field_33716, 3);
    public static final class_1792 field_22023 = tool("netherite_shovel", class_3481.field_33716, 4);
    public static final class_1792 field_8167 = tool("wooden_hoe", class_3481.field_33714, 0);
    public static final class_1792 field_8431 = tool("stone_hoe", class_3481.field_33714, 1);
    public static final class_1792 field_8609 = tool("iron_hoe", class_3481.field_33714, 2);
    public static final class_1792 field_8527 = tool("diamond_hoe", class_3481.field_33714, 3);
    public static final class_1792 field_22026 = tool("netherite_hoe", class_3481.field_33714, 4);

    public static final class_1792 WHEAT_SEEDS = class_2246.WHEAT.method_8389();
    public static final class_1792 PUMPKIN_SEEDS = class_2246.PUMPKIN_STEM.method_8389();
    public static final class_1792 WHEAT = class_1792.get(class_2960.method_60655("minecraft", "wheat"));
    public static final class_1792 RAW_IRON = new class_1792("raw_iron", 64);
    public static final class_1792 IRON_INGOT = new class_1792("iron_ingot", 64);
    public static final class_1792 BEEF = new class_1792("beef", 64);
    public static final class_1792 COOKED_BEEF = new class_1792("cooked_beef", 64);
    public static final class_1792 COAL = new class_1792("coal", 64);
    public static final class_1792 STICK = new class_1792("stick", 64);

    private class_1802() {}

    private static class_1792 tool(String id, class_6862<class_2248> mines, int tier) {
        return new class_1792(id, mines, tier);
    }
}
