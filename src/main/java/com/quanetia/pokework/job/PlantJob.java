/*
 * Drives a Pokemon that sows seeds from its pack onto empty farmland near its anchor, one block
 * per trip. Each tick it either searches (throttled by cooldown), walks toward the chosen target,
 * or plants once it is within reach. The fields target, approach and cooldown carry that state
 * from tick to tick. The pack is loaded before searching and again before planting, and it is
 * written back after a seed is used.
 */
package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.quanetia.pokework.Pack;

import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2398;
import net.minecraft.class_2513;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/** Planter: sows empty farmland with seeds from its pack. */
final class PlantJob extends Job {

    /**
     * Farmland block picked for the current trip; null means the next tick searches instead of
     * walking.
     */
    private class_2338 target;
    /**
     * Ticks spent trying to reach target; reset to zero whenever a new target is picked.
     */
    private int approach;
    private int cooldown;

    PlantJob(PokemonEntity entity) {
        super(entity, JobKind.PLANT);
    }

    @Override
    void tick(class_3218 level, PokemonEntity pokemon, class_3222 owner) {
        if (target == null) {
            // Counts down only while there is no target. A found target leaves it at 40 and
            // untouched, so after that target is dropped the next search comes about 39 ticks
            // later, or after scaled(pokemon, 30) following a planting.
            if (--cooldown > 0) return;
            cooldown = 40;
            if (returnToArea(pokemon)) return;

            Pack.Contents pack = Pack.load(pokemon.getPokemon(), level.method_30349());
            // A null position accepts any plantable seed, since there is no spot to test yet;
            // having none stops before the farmland scan.
            if (seedSlot(pack, level, null) < 0) {
                notice(owner, "no_seeds", class_2561.method_43469("pokework.job.nothing.plant", name(pokemon)));
                return;
            }
            target = findEmptyFarmland(level, radius(pokemon));
            if (target == null) {
                notice(owner, "no_farmland", class_2561.method_43469("pokework.job.idle.plant", name(pokemon)));
                return;
            }
            clearNotice();
            approach = 0;
        }

        // Rechecked every tick because the block or the space above it can change while the
        // Pokemon walks.
        if (!isEmptyFarmland(level, target)) {
            target = null;
            return;
        }
        if (!reachable(pokemon, target, 2.0)) {
            // not there within 300 ticks: give up the target
            if (++approach > 300) {
                target = null;
            } else if (approach % 10 == 1) {
                walkTo(pokemon, target);
            }
            return;
        }
        stopWalking(pokemon);
        lookAt(pokemon, target);

        // Loaded again because the pack may have changed during the walk; this time seedSlot tests
        // placement at the block above the farmland.
        Pack.Contents pack = Pack.load(pokemon.getPokemon(), level.method_30349());
        class_2338 above = target.method_10084();
        int slot = seedSlot(pack, level, above);
        if (slot >= 0) {
            class_1799 seeds = pack.method_5438(slot);
            // The cast holds because seedSlot only returns slots whose item is a class_1747 with a
            // class_2302 or class_2513 block.
            class_2680 planted = ((class_1747) seeds.method_7909()).method_7711().method_9564();
            level.method_8652(above, planted, 3);
            level.method_8396(null, above, planted.method_26231().method_10598(), class_3419.field_15254, 0.7f, 1.0f);
            level.method_14199(class_2398.field_11211,
                    above.method_10263() + 0.5, above.method_10264() + 0.3, above.method_10260() + 0.5, 4, 0.3, 0.1, 0.3, 0.0);

            // Takes one seed and writes the smaller stack back to its slot; saving is skipped
            // while Pack.isOpen reports the pack open.
            seeds.method_7934(1);
            pack.method_5447(slot, seeds);
            if (!Pack.isOpen(pokemon.getPokemon())) {
                Pack.save(pokemon.getPokemon(), pack, level.method_30349());
            }

            // The move animation plays only when the entity's tick counter is a multiple of three,
            // so not on every planting.
            if (pokemon.field_6012 % 3 == 0) Effects.useMove(pokemon, kind);
        }
        // Runs whether or not a seed fit, so a spot with no placeable seed is dropped and the
        // search starts again after the cooldown.
        target = null;
        cooldown = scaled(pokemon, 30);
    }

    /** The slot of a seed that can be planted at {@code at} (or of any seed when at is null). */
    private static int seedSlot(Pack.Contents pack, class_3218 level, class_2338 at) {
        // Returns the first matching slot in pack order, or -1 when none qualifies.
        for (int slot = 0; slot < pack.method_5439(); slot++) {
            class_1799 stack = pack.method_5438(slot);
            if (!(stack.method_7909() instanceof class_1747 blockItem)) continue;
            class_2680 state = blockItem.method_7711().method_9564();
            if (!(blockItem.method_7711() instanceof class_2302 || blockItem.method_7711() instanceof class_2513)) continue;
            if (at == null || state.method_26184(level, at)) return slot;
        }
        return -1;
    }

    private class_2338 findEmptyFarmland(class_3218 level, int r) {
        class_2338 best = null;
        double bestDistance = Double.MAX_VALUE;
        // Scans a box reaching r horizontally and 3 vertically around anchor, then keeps only
        // positions within distance r. With r = 4, an offset of (3, 0, 3) has a squared distance
        // of 18, which is above 16, so it is skipped. On ties the first position found is kept.
        for (class_2338 pos : class_2338.method_10097(anchor.method_10069(-r, -3, -r), anchor.method_10069(r, 3, r))) {
            if (!isEmptyFarmland(level, pos)) continue;
            double d = pos.method_10262(anchor);
            if (d <= (double) r * r && d < bestDistance) {
                bestDistance = d;
                // Copied because the iterated position object is reused from one step to the next.
                best = pos.method_10062();
            }
        }
        return best;
    }

    private static boolean isEmptyFarmland(class_3218 level, class_2338 pos) {
        // The block above must be air, so farmland with a crop or anything else on top is never a
        // target.
        return level.method_8320(pos).method_26204() instanceof class_2344
                && level.method_8320(pos.method_10084()).method_26215();
    }
}
