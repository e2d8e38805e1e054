/*
 * Finds a storage block near a centre that suits a given stack, and inserts stacks into it. All
 * inventory access goes through Platform. A block counts as storage when it carries the c:chests
 * or c:barrels tag and Platform reports an inventory there.
 */
package com.quanetia.pokework.job;

import com.quanetia.pokework.Platform;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/** Shared search for a chest or barrel, and putting items into it. */
final class Storage {

    private static final class_6862<class_2248> CHESTS = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("c", "chests"));
    private static final class_6862<class_2248> BARRELS = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("c", "barrels"));

    private Storage() {}

    /** The nearest chest that {@code stack} fits into: one with the same contents before an empty one. */
    static class_2338 chestFor(class_3218 level, class_2338 centre, int radius, class_1799 stack) {
        class_2338 same = null;
        class_2338 empty = null;
        double sameDistance = Double.MAX_VALUE;
        double emptyDistance = Double.MAX_VALUE;

        // A box reaching radius horizontally and 4 vertically, with no further distance cut, so
        // its corners count too.
        for (class_2338 pos : class_2338.method_10097(centre.method_10069(-radius, -4, -radius), centre.method_10069(radius, 4, radius))) {
            class_2680 state = level.method_8320(pos);
            if (!state.method_26164(CHESTS) && !state.method_26164(BARRELS)) continue;
            if (!Platform.get().hasInventory(level, pos)) continue;

            List<class_1799> slots = Platform.get().inventory(level, pos);
            double d = pos.method_10262(centre);
            // A container that already holds a matching item is preferred over any empty one, but
            // only if a simulated insert of a single item leaves nothing over, that is, it has
            // room.
            if (holds(slots, stack)) {
                if (d < sameDistance && Platform.get().insert(level, pos, stack.method_46651(1), true).method_7960()) {
                    sameDistance = d;
                    same = pos.method_10062();
                }
            } else if (isEmpty(slots) && d < emptyDistance) {
                emptyDistance = d;
                empty = pos.method_10062();
            }
        }
        // Null when no container qualifies.
        return same != null ? same : empty;
    }

    /** Puts the stack in; returns what is left (empty when all of it fit). */
    static class_1799 put(class_3218 level, class_2338 chest, class_1799 stack) {
        // With no inventory at chest, the whole stack comes back unchanged.
        return Platform.get().hasInventory(level, chest) ? Platform.get().insert(level, chest, stack, false) : stack;
    }

    private static boolean holds(List<class_1799> slots, class_1799 stack) {
        for (class_1799 s : slots) if (class_1799.method_31577(s, stack)) return true;
        return false;
    }

    private static boolean isEmpty(List<class_1799> slots) {
        for (class_1799 s : slots) if (!s.method_7960()) return false;
        // A zero-slot inventory does not count as empty.
        return !slots.isEmpty();
    }
}
