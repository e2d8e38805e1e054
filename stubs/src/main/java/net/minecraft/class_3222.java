// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, UUID id) { super(world, id); }

    public class_3218 method_51469() { return (class_3218) world; }

    /** Breaks a block as this player: a loader listener may refuse it, or else it is broken. */
    public boolean breakBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        class_2586 be = world.method_8321(pos);
        if (!net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, this, pos, state, be)
                || net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(
                        new net.neoforged.neoforge.event.level.BlockEvent.BreakEvent(world, pos, state, this)).isCanceled()) {
            return false;
        }
        world.method_8650(pos, false);
        net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, state, be);
        return true;
    }

    /** Places the block of a block item as this player. */
    public class_1269 place(class_1799 stack, class_2338 pos) {
        return ((class_1747) stack.method_7909()).method_7712(new class_1750(world, this, class_1268.field_5808, stack, pos));
    }
}
