// Stand-in for Minecraft's World (intermediary class_1937): chunks of block states made on demand,
// block entities, entities, time of day, and the calls the mod makes on a level.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> OVERWORLD = class_5321.of(class_7924.DIMENSION, class_2960.method_60655("minecraft", "overworld"));

    final Map<Long, class_2818> chunks;
    final List<class_1297> entities;
    public final class_5819 field_9229 = new class_5819(1);
    long time;
    long timeOfDay;

    protected class_1937(Map<Long, class_2818> chunks, List<class_1297> entities) {
        this.chunks = chunks;
        this.entities = entities;
    }

    protected class_1937() { this(new HashMap<>(), new ArrayList<>()); }

    public class_5321<class_1937> method_27983() { return OVERWORLD; }
    public class_2874 method_8597() { return new class_2874(true, false); }
    public class_5455 method_30349() { return class_5455.INSTANCE; }
    public class_1863 method_8433() { return class_1863.INSTANCE; }
    public class_8109 method_48963() { return class_8109.INSTANCE; }
    public long method_8510() { return time; }
    /**
     * Day here means the first half of each 24000-tick cycle, unlike Minecraft, which goes by
     * ambient darkness and the dimension.
     */
    public boolean method_8530() { return timeOfDay % 24000 < 12000; }
    public int method_31607() { return -64; }
    public boolean method_8477(class_2338 pos) { return pos.y >= -64 && pos.y < 320; }

    private static long chunkKey(int cx, int cz) { return (long) cx << 32 | cz & 0xFFFFFFFFL; }

    public class_2818 method_8497(int cx, int cz) {
        return chunks.computeIfAbsent(chunkKey(cx, cz), k -> new class_2818(new class_1923(cx, cz)));
    }
    public boolean method_8393(int cx, int cz) { return chunks.containsKey(chunkKey(cx, cz)); }
    public class_2818 method_8500(class_2338 pos) { return method_8497(pos.x >> 4, pos.z >> 4); }
    @Override public class_2791 method_22350(class_2338 pos) { return method_8500(pos); }

    @Override public class_2680 method_8320(class_2338 pos) {
        class_2818 chunk = chunks.get(chunkKey(pos.x >> 4, pos.z >> 4));
        class_2680 state = chunk == null ? null : chunk.states.get(pos.method_10063());
        return state == null ? class_2246.AIR.method_9564() : state;
    }

    public class_3610 method_8316(class_2338 pos) {
        class_2680 state = method_8320(pos);
        return state.method_27852(class_2246.field_10382)
                ? new class_3610(class_3612.field_15910, state.method_11654(class_2246.WATER_LEVEL) == 0)
                : new class_3610(class_3612.EMPTY, false);
    }

    @Override public class_2586 method_8321(class_2338 pos) { return method_8500(pos).blockEntities.get(pos); }

    /** Sets a state; a new block drops the old block entity and makes its own. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored, no neighbour updates run, and it returns true even when the state is
        // unchanged, unlike Minecraft.
        if (!method_8477(pos)) return false;
        class_2818 chunk = method_8500(pos);
        class_2680 old = method_8320(pos);
        class_2338 at = pos.method_10062();
        chunk.states.put(at.method_10063(), state);
        if (old.method_26204() != state.method_26204()) {
            chunk.blockEntities.remove(at);
            if (state.method_26204().blockEntity != null) {
                class_2586 be = state.method_26204().blockEntity.apply(at, state);
                be.world = this;
                chunk.blockEntities.put(at, be);
            }
        }
        return true;
    }

    /**
     * The move flag is ignored and the spot always becomes air, unlike Minecraft, which leaves the
     * block's fluid in its place.
     */
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.AIR.method_9564(), 3); }

    /**
     * These three do nothing, unlike Minecraft, which sends breaking progress, world events and
     * sounds to nearby players.
     */
    public void method_8517(int entityId, class_2338 pos, int progress) {}
    public void method_20290(int event, class_2338 pos, int data) {}
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}

    public void spawn(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { return method_8390(type, box, e -> true); }

    /** NeoForge's capability lookup on a level. */
    public <T, C> T getCapability(net.neoforged.neoforge.capabilities.BlockCapability<T, C> capability, class_2338 pos, C context) {
        return capability.find(this, pos, context);
    }
}
