// Stand-in for Cobblemon's MoveToOwnerTask: whether a Pokémon should walk back to its owner, that is
// when the condition holds and the owner is farther than the maximum distance.
package com.cobblemon.mod.common.entity.pokemon.ai.tasks;

import com.bedrockk.molang.Expression;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7898;
import net.minecraft.class_7906;

public final class MoveToOwnerTask {
    private MoveToOwnerTask() {}

    public static boolean create$lambda$0$0$0(Expression condition, Expression teleportDistance, Expression maxDistance,
            Expression speedMultiplier, Expression completionRange, class_7898.class_7900<?> instance,
            class_7906<?, ?> walkTarget, class_3218 level, PokemonEntity entity, long time) {
        class_3222 owner = entity.getPokemon().getOwnerPlayer();
        return condition.evaluate() != 0 && owner != null && entity.method_5739(owner) > maxDistance.evaluate();
    }
}
