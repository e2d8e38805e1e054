// Stand-in for Cobblemon's UsersProvider: the entities using a move.
package com.cobblemon.mod.common.api.moves.animations;

import java.util.List;
import net.minecraft.class_1297;

public record UsersProvider(List<class_1297> entities) {
    public UsersProvider(class_1297... entities) { this(List.of(entities)); }
}
