package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Keeps wild Pokemon from spawning around it: holds its area's current radius for {@link #covers(class_2338)}.
 * Separately, the animation plays once every {@code cooldown} ticks.
 */
final class RepelJob extends Job {

    int currentRadius;
    private int cooldown;

    RepelJob(PokemonEntity entity) {
        super(entity, JobKind.REPEL);
        currentRadius = radius(entity);
    }

    @Override
    void tick(class_3218 level, PokemonEntity pokemon, class_3222 owner) {
        currentRadius = radius(pokemon);
        returnToArea(pokemon);

        if (--cooldown > 0) return;
        cooldown = scaled(pokemon, 400); // the big animation, once every 20 s at base speed

        Effects.useMove(pokemon, kind);
        class_2338 at = pokemon.method_24515();
        level.method_14199(class_2398.field_23114, at.method_10263() + 0.5, at.method_10264() + 1, at.method_10260() + 0.5,
                20, currentRadius / 3.0, 1.0, currentRadius / 3.0, 0.01);
    }

    /** Whether the point lies inside its area. */
    boolean covers(class_2338 pos) {
        return pos.method_10262(anchor) <= (double) currentRadius * currentRadius;
    }
}
