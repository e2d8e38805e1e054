/*
 * Bee nests are grown and bare grass is planted with flowers by one pass every cooldown period.
 * First the Pokemon must be inside its area, and the cooldown, re-scaled from 200 ticks after each
 * pass, must have run out. The pass then scans a flattened ball around the anchor and counts
 * nests, grass and flowers. A random nest below level 5 is always stepped up first. Only when
 * there is none does a random flower go on a grass block with air above, and only while flowers
 * stay under one in eight grass blocks. Effects play only when a block was changed.
 */
package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_4481;

/**
 * Steps bee nests toward their honey stage and fills bare grass with wildflowers.
 */
final class BloomJob extends Job {

    /**
     * Candidate flowers, chosen uniformly by a random index and placed in their default state.
     */
    private static final class_2248[] FLOWERS = {
            class_2246.field_10182, class_2246.field_10449, class_2246.field_10226, class_2246.field_10573,
            class_2246.field_10270, class_2246.field_10048, class_2246.field_10156, class_2246.field_10315,
            class_2246.field_10554, class_2246.field_9995, class_2246.field_10548
    };

    /**
     * Starts at 0, so the first tick back in the area runs a pass at once: the pre-decrement gives
     * -1, which is not above 0.
     */
    private int cooldown;

    BloomJob(PokemonEntity pokemon) {
        super(pokemon, JobKind.BLOOM);
    }

    @Override
    void tick(class_3218 level, PokemonEntity pokemon, class_3222 owner) {
        // While the Pokemon is being sent back to its area, no scan or planting happens that tick.
        if (returnToArea(pokemon)) {
            return;
        }
        if (--cooldown > 0) {
            return;
        }
        // Reset before the scan, so an empty pass still waits the full scaled delay before trying
        // again.
        cooldown = scaled(pokemon, 200);

        int radius = radius(pokemon);
        List<class_2338> nests = new ArrayList<>();
        List<class_2338> bareSoil = new ArrayList<>();
        int flowers = 0;
        int greens = 0;
        // The box is (2r+1) by 7 by (2r+1); for radius 4 that is 9 x 7 x 9 = 567 positions before
        // the distance cut below.
        for (class_2338 pos : class_2338.method_10097(
                anchor.method_10069(-radius, -3, -radius),
                anchor.method_10069(radius, 3, radius))) {
            // Drops corners outside the ball: with radius 4, an offset of (3, 0, 3) gives 9 + 9 =
            // 18 > 16 and is skipped.
            if (pos.method_10262(anchor) > (double) radius * radius) {
                continue;
            }
            class_2680 state = level.method_8320(pos);
            if (state.method_26204() instanceof class_4481
                    && state.method_11654(class_4481.field_20420) < 5) {
                nests.add(pos.method_10062());
            } else if (state.method_27852(class_2246.field_10219)) {
                greens++;
                // Every grass block counts toward the ratio, but only one with air directly above
                // can take a flower.
                if (level.method_8320(pos.method_10084()).method_26215()) {
                    bareSoil.add(pos.method_10062());
                }
            } else if (state.method_26164(class_3481.field_15480)) {
                flowers++;
            }
        }

        class_2338 target = null;
        if (!nests.isEmpty()) {
            target = nests.get(level.field_9229.method_43048(nests.size()));
            class_2680 state = level.method_8320(target);
            // Raises the nest's level property by exactly one; flag 3 updates neighbours and sends
            // the change to clients.
            level.method_8652(target, state.method_11657(class_4481.field_20420,
                    state.method_11654(class_4481.field_20420) + 1), 3);
        } else if (!bareSoil.isEmpty() && flowers * 8 < greens) {
            // The flower goes in the air block above the chosen grass, not in place of it.
            target = bareSoil.get(level.field_9229.method_43048(bareSoil.size())).method_10084();
            level.method_8652(target, FLOWERS[level.field_9229.method_43048(FLOWERS.length)].method_9564(), 3);
        }
        if (target == null) {
            return;
        }

        lookAt(pokemon, target);
        Effects.useMove(pokemon, kind);
        Effects.stream(level, pokemon, target, class_2398.field_43379);
        Effects.burst(level, target, class_2398.field_11211, 6);
        level.method_8396(null, target, class_3417.field_26980, class_3419.field_15254, 0.8f, 1.3f);
    }
}
