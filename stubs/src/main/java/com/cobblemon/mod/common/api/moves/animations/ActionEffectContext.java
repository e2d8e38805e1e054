// Stand-in for Cobblemon's ActionEffectContext: what an animation runs with.
package com.cobblemon.mod.common.api.moves.animations;

import com.bedrockk.molang.runtime.MoLangRuntime;
import java.util.List;
import java.util.Set;
import net.minecraft.class_1937;

public record ActionEffectContext(ActionEffectTimeline timeline, Set<?> holds, List<?> providers,
        MoLangRuntime runtime, boolean canBeInterrupted, boolean interrupted, List<?> currentlyRunning, class_1937 level) {
}
