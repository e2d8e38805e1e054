// Stand-in for Minecraft's BlockState (intermediary class_2680): a block with its property values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 b) { return block == b; }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(block.id); }
    public boolean method_28498(class_2769<?> p) { return values.containsKey(p); }
    public boolean method_26215() { return block == class_2246.AIR; }
    public boolean method_29291() { return block.toolRequired; }
    public float method_26214(class_1922 world, class_2338 pos) { return block.hardness; }
    public boolean method_26216(class_1922 world, class_2338 pos) { return block.opaque; }
    public boolean method_26229() { return block.hasRandomTicks(this); }
    public void method_26199(class_3218 world, class_2338 pos, class_5819 random) { block.randomTick(this, world, pos); }
    public boolean method_26184(class_4538 world, class_2338 pos) { return block.canPlaceAt(world, pos); }
    public void method_26180(class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {}
    /**
     * Every block gets the same sound group here, unlike Minecraft, where blocks have their own.
     */
    public class_2498 method_26231() { return class_2498.DEFAULT; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException(block.id + " has no property " + p);
        return (T) values.get(p);
    }

    /**
     * A property the state lacks is added, not refused as in Minecraft, and each call builds a new
     * state where Minecraft returns a shared one, so compare with equals.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> p, V value) {
        if (!p.values.contains(value)) throw new IllegalArgumentException(value + " is not a value of " + p);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(p, value);
        return new class_2680(block, changed);
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.values.equals(values);
    }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return block.id + (values.isEmpty() ? "" : values.toString()); }
}
