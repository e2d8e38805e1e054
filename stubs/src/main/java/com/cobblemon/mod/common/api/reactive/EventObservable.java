// Stand-in for Cobblemon's event observables: subscribers called by priority, then in order of subscription.
package com.cobblemon.mod.common.api.reactive;

import com.cobblemon.mod.common.api.Priority;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public final class EventObservable<T> {
    private record Subscriber<T>(Priority priority, Consumer<T> handler) {}

    private final List<Subscriber<T>> subscribers = new ArrayList<>();

    /**
     * Returns nothing, unlike Cobblemon's subscribe, which returns a subscription handle for
     * unsubscribing.
     */
    public void subscribe(Priority priority, Consumer<T> handler) {
        subscribers.add(new Subscriber<>(priority, handler));
        subscribers.sort(Comparator.comparing(Subscriber::priority));
    }

    public T post(T event) {
        for (Subscriber<T> s : List.copyOf(subscribers)) s.handler().accept(event);
        return event;
    }
}
