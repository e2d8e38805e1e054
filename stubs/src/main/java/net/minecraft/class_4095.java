// Stand-in for Minecraft's Brain (intermediary class_4095): registered memories and their values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_4095<E> {
    private final Map<class_4140<?>, Optional<?>> memories = new HashMap<>();

    public class_4095(class_4140<?>... registered) {
        for (class_4140<?> type : registered) memories.put(type, Optional.empty());
    }

    public boolean method_18876(class_4140<?> type, class_4141 state) {
        Optional<?> value = memories.get(type);
        return value != null && switch (state) {
            case field_18456 -> value.isPresent();
            case field_18457 -> value.isEmpty();
            case field_18458 -> true;
        };
    }

    public <U> void method_18878(class_4140<U> type, U value) {
        // An empty collection is stored here as a present value, while Minecraft's Brain forgets
        // the memory in that case.
        if (memories.containsKey(type)) memories.put(type, Optional.ofNullable(value));
    }

    public void method_18875(class_4140<?> type) {
        if (memories.containsKey(type)) memories.put(type, Optional.empty());
    }
}
