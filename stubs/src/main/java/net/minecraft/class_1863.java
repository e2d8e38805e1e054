// Stand-in for Minecraft's RecipeManager (intermediary class_1863): a few plain cooking recipes.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public final class class_1863 {
    public static final class_1863 INSTANCE = new class_1863();

    private final List<class_8786<class_1874>> smelting = List.of(
            recipe("iron_ingot", class_1802.RAW_IRON, class_1802.IRON_INGOT, 200),
            recipe("cooked_beef", class_1802.BEEF, class_1802.COOKED_BEEF, 200),
            recipe("stone", class_2246.COBBLESTONE.method_8389(), class_2246.STONE.method_8389(), 200));
    private final List<class_8786<class_1874>> blasting = List.of(
            recipe("iron_ingot_from_blasting", class_1802.RAW_IRON, class_1802.IRON_INGOT, 100));
    private final List<class_8786<class_1874>> smoking = List.of(
            recipe("cooked_beef_from_smoking", class_1802.BEEF, class_1802.COOKED_BEEF, 100));

    private static class_8786<class_1874> recipe(String id, class_1792 in, class_1792 out, int ticks) {
        return new class_8786<>(class_2960.method_60655("minecraft", id), new class_1874(in, new class_1799(out), ticks));
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<class_8786<T>> method_8132(class_3956<T> type, class_9695 input, class_1937 world) {
        var list = type == class_3956.field_17547 ? blasting : type == class_3956.field_17548 ? smoking : smelting;
        // Matches on the input item alone, ignoring the world and ingredient tests, unlike
        // Minecraft; any type other than blasting or smoking uses the smelting list.
        return list.stream().filter(r -> r.value().input() == input.item().method_7909())
                .findFirst().map(r -> (class_8786<T>) r);
    }
}
