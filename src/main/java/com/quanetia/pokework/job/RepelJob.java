package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Покемон, отгоняющий мобов: держит актуальный радиус своей зоны для {@link #covers(class_2338)}.
 * Отдельно раз в {@code cooldown} тиков проигрывается анимация.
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
        cooldown = scaled(pokemon, 400); // базово раз в 20с большая анимация

        Effects.useMove(pokemon, kind);
        class_2338 at = pokemon.method_24515();
        level.method_14199(class_2398.field_23114, at.method_10263() + 0.5, at.method_10264() + 1, at.method_10260() + 0.5,
                20, currentRadius / 3.0, 1.0, currentRadius / 3.0, 0.01);
    }

    /** Точка внутри зоны действия. */
    boolean covers(class_2338 pos) {
        return pos.method_10262(anchor) <= (double) currentRadius * currentRadius;
    }
}
