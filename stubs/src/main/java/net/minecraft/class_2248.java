// Stand-in for Minecraft's Block (intermediary class_2248): id, hardness, tool need, properties,
// its item and plain drops.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2248 {
    final class_2960 id;
    final float hardness;
    final boolean toolRequired;
    boolean opaque = true;
    private final class_2680 defaultState;
    BiFunction<class_2338, class_2680, class_2586> blockEntity;
    class_1792 item;

    public class_2248(String id, float hardness, boolean toolRequired, class_2769<?>... properties) {
        this.id = class_2960.method_60655("minecraft", id);
        this.hardness = hardness;
        this.toolRequired = toolRequired;
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : properties) values.put(p, p.values.get(0));
        this.defaultState = new class_2680(this, values);
        class_2246.REGISTRY.put(this.id, this);
    }

    public class_2960 id() { return id; }
    public class_2680 method_9564() { return defaultState; }
    public class_5250 method_9518() { return class_2561.method_43471("block." + id.namespace() + "." + id.path()); }

    public class_1792 method_8389() {
        if (item == null) item = new class_1747(this);
        return item;
    }

    boolean hasRandomTicks(class_2680 state) { return false; }
    void randomTick(class_2680 state, class_3218 world, class_2338 pos) {}
    boolean canPlaceAt(class_4538 world, class_2338 pos) { return true; }

    /** Drops of this state: nothing when the block needs a tool the given one isn't, else its item. */
    List<class_1799> drops(class_2680 state, class_1799 tool) {
        List<class_1799> drops = new ArrayList<>();
        if (!toolRequired || tool.canHarvest(state)) drops.add(new class_1799(method_8389()));
        return drops;
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos,
            class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        return state.method_26204().drops(state, tool);
    }

    /**
     * Gives the state's hash code, not a registry index as Minecraft does, so ids need not be
     * dense or stable across runs.
     */
    public static int method_9507(class_2680 state) { return state.hashCode(); }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Spawns at the block's centre with no random offset and no doTileDrops check, unlike
        // Minecraft.
        if (!world.method_8608() && !stack.method_7960()) {
            world.spawn(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
        }
    }

    @Override public String toString() { return id.toString(); }
}
