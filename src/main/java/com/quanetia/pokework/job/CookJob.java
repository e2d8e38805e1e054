/*
 * Every SCAN_TICKS ticks, or a longer scaled delay after lighting something, the Pokemon finds
 * furnace block entities near it. Each one that is almost out of burn time, has cookable input and
 * has room in its output gets its burn counters written through the accessor. The furnace then
 * burns for the configured time without using fuel. The block's lit property is switched on so the
 * world shows it. Notices tell the owner when no furnace exists or none needed lighting.
 */
package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.quanetia.pokework.PokeworkConfig;
import com.quanetia.pokework.mixin.FurnaceAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1874;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2363;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3720;
import net.minecraft.class_3723;
import net.minecraft.class_3956;
import net.minecraft.class_9696;

/**
 * Lights nearby furnaces that have something to cook and room in the result slot, without using
 * their fuel.
 */
final class CookJob extends Job {

    /**
     * Also the burn-time limit: a furnace with more than 20 ticks left is passed over, so a
     * burning one is not topped up every scan.
     */
    private static final int SCAN_TICKS = 20;

    private int cooldown;

    CookJob(PokemonEntity pokemon) {
        super(pokemon, JobKind.COOK);
    }

    @Override
    void tick(class_3218 level, PokemonEntity pokemon, class_3222 owner) {
        // While the Pokemon is being sent back to its area, nothing is scanned that tick.
        if (returnToArea(pokemon)) {
            return;
        }
        if (--cooldown > 0) {
            return;
        }
        // Default short interval; replaced below by a longer scaled delay when something was lit.
        cooldown = SCAN_TICKS;

        // Searched around the Pokemon's current position, not the anchor.
        List<class_2609> furnaces = furnacesNear(level, pokemon.method_24515(),
                radius(pokemon));
        if (furnaces.isEmpty()) {
            notice(owner, "no_furnace", class_2561.method_43469(
                    "pokework.job.nothing.cook", name(pokemon)));
            return;
        }

        boolean lit = false;
        for (class_2609 furnace : furnaces) {
            FurnaceAccessor access = (FurnaceAccessor) furnace;
            // Already burning well, or nothing we may cook.
            if (access.pokework$getLitTime() > SCAN_TICKS || !hasSomethingToCook(level, furnace)) {
                continue;
            }
            // The config counts seconds; burn time is counted in ticks.
            int burn = PokeworkConfig.COOK_BURN_SECONDS.get() * 20;
            // Example: 30 seconds gives 600 ticks; the total and remaining burn are set equal, so
            // the furnace reads as freshly fuelled.
            access.pokework$setLitTime(burn);
            access.pokework$setLitDuration(burn);

            class_2338 pos = furnace.method_11016();
            class_2680 state = level.method_8320(pos);
            // Only states that have the lit property and show it off are changed; flag 3 updates
            // neighbours and clients.
            if (state.method_28498(class_2363.field_11105) && !state.method_11654(class_2363.field_11105)) {
                level.method_8652(pos, state.method_11657(class_2363.field_11105, true), 3);
            }
            // Marks the block entity changed so the new burn counters are kept.
            furnace.method_5431();
            lookAt(pokemon, pos);
            Effects.stream(level, pokemon, pos, Effects.fire());
            level.method_8396(null, pos, class_3417.field_15013,
                    class_3419.field_15254, 0.6f, 1.2f);
            lit = true;
        }

        if (lit) {
            clearNotice();
            Effects.useMove(pokemon, kind);
            cooldown = scaled(pokemon, 120);
        } else {
            notice(owner, "idle", class_2561.method_43469(
                    "pokework.job.idle.cook", name(pokemon)));
        }
    }

    private static boolean hasSomethingToCook(class_3218 level, class_2609 furnace) {
        // Slot 0 holds the input and slot 2 the output.
        class_1799 input = furnace.method_5438(0);
        if (input.method_7960()) {
            return false;
        }
        class_1799 output = furnace.method_5438(2);
        // A full output stack means cooking could not finish, so the furnace is left unlit.
        if (!output.method_7960() && output.method_7947() >= output.method_7914()) {
            return false;
        }
        // The recipe type depends on the kind of furnace.
        class_3956<? extends class_1874> type =
                furnace instanceof class_3720
                        ? class_3956.field_17547
                        : furnace instanceof class_3723
                                ? class_3956.field_17548
                                : class_3956.field_17546;
        // Only the presence of a matching recipe is checked, not whether its result fits in the
        // output.
        return level.method_8433()
                .method_8132(type, new class_9696(input), level)
                .isPresent();
    }

    /**
     * Walks every loaded chunk covering the square of side 2r+1 and keeps furnaces within radius
     * by full 3D squared distance. Example: radius 10 at x 5 spans x -5..15, chunk columns -1 and
     * 0. Unloaded chunks are skipped.
     */
    static List<class_2609> furnacesNear(class_3218 level, class_2338 centre, int radius) {
        List<class_2609> found = new ArrayList<>();
        int r2 = radius * radius;
        class_1923 min = new class_1923(centre.method_10069(-radius, 0, -radius));
        class_1923 max = new class_1923(centre.method_10069(radius, 0, radius));
        for (int cx = min.field_9181; cx <= max.field_9181; cx++) {
            for (int cz = min.field_9180; cz <= max.field_9180; cz++) {
                if (!level.method_8393(cx, cz)) {
                    continue;
                }
                for (class_2586 be : level.method_8497(cx, cz).method_12214().values()) {
                    if (be instanceof class_2609 furnace
                            && be.method_11016().method_10262(centre) <= r2) {
                        found.add(furnace);
                    }
                }
            }
        }
        return found;
    }
}
