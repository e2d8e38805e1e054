// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455): the one registry the
// code looks up is enchantments, whose entries are made on demand.
package net.minecraft;

import java.util.Optional;

public final class class_5455 implements class_7225.class_7874 {
    public static final class_5455 INSTANCE = new class_5455();

    private class_5455() {}

    @Override
    public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registry) {
        return key -> {
            if (!key.registry().equals(registry.method_29177())) return Optional.empty();
            @SuppressWarnings("unchecked") T value = (T) new class_1887(key.method_29177());
            return Optional.of(new class_6880<>(key, value));
        };
    }
}
