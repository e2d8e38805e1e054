// Stand-in for Minecraft's Property (intermediary class_2769): a named block-state property and its values.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Properties compare by identity here, unlike Minecraft, where equal name and values make them
 * equal.
 */
public final class class_2769<T extends Comparable<T>> {
    final String name;
    final List<T> values;

    private class_2769(String name, List<T> values) { this.name = name; this.values = values; }

    public static class_2769<Integer> ofInt(String name, int min, int max) {
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) values.add(i);
        return new class_2769<>(name, values);
    }
    public static class_2769<Boolean> ofBoolean(String name) { return new class_2769<>(name, List.of(false, true)); }
    public static class_2769<class_2350> ofHorizontal(String name) {
        List<class_2350> values = new ArrayList<>();
        class_2350.class_2353.field_11062.forEach(values::add);
        return new class_2769<>(name, values);
    }

    @Override public String toString() { return name; }
}
