// Stand-in for Minecraft's BlockTags (intermediary class_3481); contents come from data/*/tags/block/ on the class path.
package net.minecraft;

public final class class_3481 {
    /**
     * Holds only nine block tags; Minecraft's class declares many more.
     */
    public static final class_6862<class_2248> field_15480 = of("flowers");
    public static final class_6862<class_2248> field_21954 = of("wart_blocks");
    public static final class_6862<class_2248> field_33713 = of("mineable/axe");
    public static final class_6862<class_2248> field_33714 = of("mineable/hoe");
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");
    public static final class_6862<class_2248> field_33716 = of("mineable/shovel");
    public static final class_6862<class_2248> field_33717 = of("needs_diamond_tool");
    public static final class_6862<class_2248> field_33718 = of("needs_iron_tool");
    public static final class_6862<class_2248> field_33719 = of("needs_stone_tool");

    private class_3481() {}

    private static class_6862<class_2248> of(String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", path));
    }
}
