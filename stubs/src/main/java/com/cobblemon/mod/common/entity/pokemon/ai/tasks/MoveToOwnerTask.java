// Stand-in for Cobblemon's MoveToOwnerTask: when the condition holds and the owner is farther than
// the maximum distance, the Pokémon walks back to its owner.
package com.cobblemon.mod.common.entity.pokemon.ai.tasks;

import com.bedrockk.molang.Expression;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_7898;
import net.minecraft.class_7906;

public final class MoveToOwnerTask {
    private MoveToOwnerTask() {}

    public static boolean create$lambda$0$0$0(Expression condition, Expression teleportDistance, Expression maxDistance,
            Expression speedMultiplier, Expression completionRange, class_7898.class_7900<?> instance,
            class_7906<?, ?> walkTarget, class_3218 level, PokemonEntity entity, long time) {
        class_3222 owner = entity.getPokemon().getOwnerPlayer();
        if (condition.evaluate() == 0 || owner == null || entity.method_5739(owner) <= maxDistance.evaluate()) return false;
        class_243 to = owner.method_19538();
        entity.method_18868().method_18878(class_4140.field_18445,
                new class_4142(to, (float) speedMultiplier.evaluate(), (int) completionRange.evaluate()));
        entity.getNavigation().method_6337(to.field_1352, to.field_1351, to.field_1350, speedMultiplier.evaluate());
        return true;
    }
}
