// Stand-in for NeoForge's BlockEvent.
package net.neoforged.neoforge.event.level;

import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
    private final class_1936 level;
    private final class_2338 pos;

    protected BlockEvent(class_1936 level, class_2338 pos) {
        this.level = level;
        this.pos = pos;
    }

    public class_1936 getLevel() { return level; }
    public class_2338 getPos() { return pos; }

    /** Posted before a player breaks a block; cancelling it keeps the block. */
    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        /**
         * Drops the state and player, which NeoForge's event keeps for getState and getPlayer.
         */
        public BreakEvent(class_1936 level, class_2338 pos, class_2680 state, class_1657 player) {
            super(level, pos);
        }
    }
}
