// Stand-in for Cobblemon's TargetsProvider: the entities a move targets.
package com.cobblemon.mod.common.api.moves.animations;

import java.util.List;
import net.minecraft.class_1297;

public record TargetsProvider(List<class_1297> entities) {
    public TargetsProvider(class_1297... entities) { this(List.of(entities)); }
}
