// Stand-in for Cobblemon's ActionEffects: the loaded move animations; the stand-in bundles none.
package com.cobblemon.mod.common.api.moves.animations;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class ActionEffects {
    public static final ActionEffects INSTANCE = new ActionEffects();

    private final Map<class_2960, ActionEffectTimeline> actionEffects = new HashMap<>();

    public Map<class_2960, ActionEffectTimeline> getActionEffects() { return actionEffects; }
}
