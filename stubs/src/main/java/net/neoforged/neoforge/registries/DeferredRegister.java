// Stand-in for NeoForge's DeferredRegister: entries are made when the mod bus it was registered on
// posts RegisterEvent; a holder read before that fails, as an unregistered entry does.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister<T> {
    private final List<Holder<?>> entries = new ArrayList<>();

    private DeferredRegister() {}

    /**
     * Ignores the registry and namespace: entries only live in their holders and join no registry,
     * unlike NeoForge's.
     */
    public static <T> DeferredRegister<T> create(class_5321<? extends class_2378<T>> registry, String namespace) {
        return new DeferredRegister<>();
    }

    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        Holder<I> holder = new Holder<>(name, factory);
        entries.add(holder);
        return holder;
    }

    public void register(IEventBus modBus) {
        modBus.addListener(RegisterEvent.class, e -> entries.forEach(Holder::make));
    }

    private static final class Holder<I> implements Supplier<I> {
        private final String name;
        private final Supplier<? extends I> factory;
        private I value;

        Holder(String name, Supplier<? extends I> factory) {
            this.name = name;
            this.factory = factory;
        }

        void make() { value = factory.get(); }

        @Override public I get() {
            if (value == null) throw new IllegalStateException("registry entry " + name + " is not registered");
            return value;
        }
    }
}
