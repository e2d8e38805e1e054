// Stand-in for Cobblemon's ActionEffectTimeline: a move animation, run in a context.
package com.cobblemon.mod.common.api.moves.animations;

public interface ActionEffectTimeline {
    void run(ActionEffectContext context);
}
