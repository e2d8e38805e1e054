/*
 * A Pokémon freezes open water near its work area. Each tick it first walks back to its area if
 * needed, which ends that tick. Every scaled 80-tick cooldown it scans a disc around anchor, three
 * blocks up and down, for water positions that pass every filter. It changes up to 1 + power/100
 * of the nearest to a new block, with a burst at each. It then plays the move, frost stream and
 * sound once, aimed at the nearest one.
 */
package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.quanetia.pokework.ProtectedAreas;
import com.quanetia.pokework.Stats;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3612;

/**
 * Turns open water sources near the work area to ice, nearest first, with a
 * stream of frost from the Pokémon to the block. Water near farmland is left alone.
 */
final class FreezeJob extends Job {

    private int cooldown;

    FreezeJob(PokemonEntity pokemon) {
        super(pokemon, JobKind.FREEZE);
    }

    @Override
    void tick(class_3218 level, PokemonEntity pokemon, class_3222 owner) {
        if (returnToArea(pokemon)) return;
        // The cooldown is reset only once it runs out, so the block scan below runs only on those
        // ticks.
        if (--cooldown > 0) return;
        cooldown = scaled(pokemon, 80);

        int r = radius(pokemon);
        List<class_2338> water = new ArrayList<>();
        for (class_2338 pos : class_2338.method_10097(anchor.method_10069(-r, -3, -r), anchor.method_10069(r, 3, r))) {
            // Corners of the box beyond the radius are skipped, turning the square into a disc;
            // comparing squared distances avoids a square root.
            if (pos.method_10262(anchor) > (double) r * r) continue;
            if (!level.method_8320(pos).method_27852(class_2246.field_10382)) continue;
            // The block and its fluid are both checked, and both must match before the position
            // counts.
            if (!level.method_8316(pos).method_33659(class_3612.field_15910)) continue;
            if (!level.method_8320(pos.method_10084()).method_26215()) continue;
            if (ProtectedAreas.isProtected(level, pos)) continue;
            if (nearFarmland(level, pos)) continue;
            water.add(pos.method_10062());
        }
        if (water.isEmpty()) {
            notice(owner, "nothing", class_2561.method_43469("pokework.job.nothing.freeze", name(pokemon)));
            return;
        }
        clearNotice();
        water.sort((a, b) -> Double.compare(a.method_10262(anchor), b.method_10262(anchor)));
        // One extra block per 100 power, capped by what was found: power 250 freezes up to 3, and
        // power 99 freezes 1.
        int count = Math.min(water.size(), 1 + Stats.power(pokemon.getPokemon()) / 100);
        for (int i = 0; i < count; i++) {
            class_2338 pos = water.get(i);
            level.method_8652(pos, class_2246.field_10295.method_9564(), 3);
            Effects.burst(level, pos, class_2398.field_28013, 8);
        }
        // The list is sorted, so index 0 is the nearest frozen block, and the effects aim there.
        class_2338 first = water.get(0);
        lookAt(pokemon, first);
        Effects.useMove(pokemon, kind);
        Effects.stream(level, pokemon, first, class_2398.field_28013);
        level.method_8396(null, first, class_3417.field_14843, class_3419.field_15254, 0.6f, 1.4f);
    }

    private static boolean nearFarmland(class_3218 level, class_2338 pos) {
        // Checks a 9×3×9 box centred on the water, one block above and below; any farmland block
        // in it vetoes the freeze.
        for (class_2338 p : class_2338.method_10097(pos.method_10069(-4, -1, -4), pos.method_10069(4, 1, 4))) {
            if (level.method_8320(p).method_26204() instanceof class_2344) return true;
        }
        return false;
    }
}
