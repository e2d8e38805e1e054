package com.quanetia.pokework;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Named boxes where break and freeze work leaves blocks alone, listed in pokework.json under
 * protected_areas: a name, a dimension id such as minecraft:overworld, and two corners.
 */
public final class ProtectedAreas {
    private ProtectedAreas() {}

    /** One protected box; the corners are [x, y, z] and both are inside it. */
    record Area(String name, String dimension, int[] from, int[] to) {
        boolean holds(String dimension, class_2338 pos) {
            return this.dimension.equals(dimension)
                    && within(pos.method_10263(), from[0], to[0])
                    && within(pos.method_10264(), from[1], to[1])
                    && within(pos.method_10260(), from[2], to[2]);
        }

        private static boolean within(int value, int a, int b) {
            return value >= Math.min(a, b) && value <= Math.max(a, b);
        }
    }

    /** The name of a protected area that holds the position in that dimension, or null. */
    public static String nameAt(class_3218 level, class_2338 pos) {
        return find(level, pos);
    }

    public static boolean isProtected(class_1937 level, class_2338 pos) {
        return find(level, pos) != null;
    }

    private static String find(class_1937 level, class_2338 pos) {
        String dimension = level.method_27983().method_29177().toString();
        for (Area area : PokeworkConfig.PROTECTED_AREAS.get()) {
            if (area.holds(dimension, pos)) {
                return area.name();
            }
        }
        return null;
    }
}
