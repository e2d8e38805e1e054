// Stand-in for Cobblemon's cancellable spawn event: posted before a wild entity spawns at a position.
package com.cobblemon.mod.common.api.events.entity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public final class SpawnEvent<T> {
    private final T entity;
    private final class_1937 world;
    private final class_2338 position;
    private boolean canceled;

    public SpawnEvent(T entity, class_1937 world, class_2338 position) {
        this.entity = entity;
        this.world = world;
        this.position = position;
    }

    public T getEntity() { return entity; }
    public class_1937 getWorld() { return world; }
    public class_2338 getPosition() { return position; }
    public void cancel() { canceled = true; }
    public boolean isCanceled() { return canceled; }
}
