// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_2338 pos;

    protected PlayerInteractEvent(class_1657 player, class_1268 hand, class_2338 pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public class_1937 getLevel() { return player.method_37908(); }
    public class_1268 getHand() { return hand; }
    public class_2338 getPos() { return pos; }

    /** A right-click on a block; cancelling it ends the click with the cancellation result. */
    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        /**
         * Nothing reads this back and there is no getter, unlike NeoForge's getCancellationResult.
         */
        private class_1269 result = class_1269.field_5811;

        public RightClickBlock(class_1657 player, class_1268 hand, class_2338 pos) { super(player, hand, pos); }

        public void setCancellationResult(class_1269 result) { this.result = result; }
    }
}
