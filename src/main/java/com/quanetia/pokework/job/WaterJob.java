/*
 * Every scaled INTERVAL ticks, sets all farmland within the radius of the Pokemon's current
 * position to full moisture. In the same pass it gives random extra growth ticks to unripe crops
 * nearby. The scan, the watering and the boosts all happen in one tick, and the stream and sound
 * play only when something was watered or boosted.
 */
package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.quanetia.pokework.PokeworkConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2256;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Waterer: moistens farmland and speeds up the growth of crops around it. */
final class WaterJob extends Job {

    private static final int INTERVAL = 100; // once every 5 s at base speed
    private int cooldown;

    WaterJob(PokemonEntity entity) {
        super(entity, JobKind.WATER);
    }

    @Override
    void tick(class_3218 level, PokemonEntity pokemon, class_3222 owner) {
        // Returning to the area is checked before the cooldown, so the countdown pauses while the
        // Pokemon walks back.
        if (returnToArea(pokemon)) return;
        if (--cooldown > 0) return;
        cooldown = scaled(pokemon, INTERVAL);

        int r = radius(pokemon);
        // Centred on the Pokemon itself rather than on anchor.
        class_2338 centre = pokemon.method_24515();
        List<class_2338> farmland = new ArrayList<>();
        List<class_2338> growing = new ArrayList<>();

        for (class_2338 pos : class_2338.method_10097(centre.method_10069(-r, -3, -r), centre.method_10069(r, 3, r))) {
            // Cuts the box down to a sphere of radius r.
            if (pos.method_10262(centre) > (double) r * r) continue;
            class_2680 state = level.method_8320(pos);
            // Crops already at max age (method_9825) are left out of growing.
            if (state.method_26204() instanceof class_2344) farmland.add(pos.method_10062());
            else if (state.method_26204() instanceof class_2302 crop && !crop.method_9825(state)) growing.add(pos.method_10062());
        }
        // Without farmland nothing happens at all, even when unripe crops are in range.
        if (farmland.isEmpty()) {
            notice(owner, "no_farmland", class_2561.method_43469("pokework.job.nothing.water", name(pokemon)));
            return;
        }
        clearNotice();

        boolean watered = false;
        for (class_2338 pos : farmland) {
            class_2680 state = level.method_8320(pos);
            // Fully wet farmland is not rewritten, so on its own it does not set watered.
            if (state.method_11654(class_2344.field_11009) < 7) {
                level.method_8652(pos, state.method_11657(class_2344.field_11009, 7), 2);
                watered = true;
            }
        }
        // Picks are made with replacement, so one crop can get several ticks. With the config at 3
        // and 5 crops, 3 random picks are made; with only 2 crops, just 2 picks.
        int boosts = Math.min(PokeworkConfig.WATER_GROWTH_TICKS.get(), growing.size());
        for (int i = 0; i < boosts; i++) {
            class_2338 pos = growing.get(level.field_9229.method_43048(growing.size()));
            class_2680 state = level.method_8320(pos);
            // an extra random growth tick
            if (state.method_26204() instanceof class_2256 && state.method_26229()) {
                state.method_26199(level, pos, level.field_9229);
            }
            // The burst and the watered flag apply even when the block takes no random tick.
            Effects.burst(level, pos, Effects.water(), 6);
            watered = true;
        }

        if (watered) {
            // Aims at a random crop if there is one, else at a random farmland block.
            class_2338 target = growing.isEmpty() ? farmland.get(level.field_9229.method_43048(farmland.size()))
                    : growing.get(level.field_9229.method_43048(growing.size()));
            lookAt(pokemon, target);
            Effects.useMove(pokemon, kind);
            Effects.stream(level, pokemon, target, Effects.water());
            level.method_8396(null, target, class_3417.field_14737, class_3419.field_15254, 0.4f, 1.3f);
        }
    }
}
