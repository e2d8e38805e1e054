// Stand-in for Minecraft's Item (intermediary class_1792): id, stack size and, for tools, what they mine and their tier.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    static final Map<class_2960, class_1792> REGISTRY = new HashMap<>();

    final class_2960 id;
    final int maxCount;
    class_6862<class_2248> mines;
    int tier;

    public class_1792(String id, int maxCount) {
        this.id = class_2960.method_60655("minecraft", id);
        this.maxCount = maxCount;
        REGISTRY.put(this.id, this);
    }

    class_1792(String id, class_6862<class_2248> mines, int tier) {
        this(id, 1);
        this.mines = mines;
        this.tier = tier;
    }

    /** The item with this id; loading Items, and through it Blocks, registers them all first. */
    public static class_1792 get(class_2960 id) {
        Object loaded = class_1802.COAL;
        return REGISTRY.get(id);
    }

    public class_2960 id() { return id; }
    public class_1799 method_7854() { return new class_1799(this); }

    @Override public String toString() { return id.toString(); }
}
