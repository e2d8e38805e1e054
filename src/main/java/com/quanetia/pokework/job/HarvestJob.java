/*
 * A Pokémon harvests ripe plants around its work area. Each tick it first empties its pack if
 * needed. It then keeps one target position across ticks: findRipe picks the nearest ripe block
 * around anchor, the Pokémon walks until in reach, and pick breaks the block, moves the drops into
 * its pack and replants when it can. isRipe is shared by the scan and by the per-tick recheck, so
 * a target that something else harvested or changed is dropped. The search then runs again on the
 * next tick.
 */
package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.quanetia.pokework.Pack;
import com.quanetia.pokework.Platform;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2195;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2421;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3830;

/** Gathers whatever is ripe: crops, nether wart, cocoa, berry bushes, pumpkins, melons — replanting where seeds allow. */
final class HarvestJob extends Job {

    private class_2338 target;
    private int approach;
    private int cooldown;

    HarvestJob(PokemonEntity pokemon) {
        super(pokemon, JobKind.HARVEST);
    }

    @Override
    void tick(class_3218 level, PokemonEntity pokemon, class_3222 owner) {
        // While emptyingPack reports true nothing else runs, not even the cooldown count.
        if (emptyingPack(level, pokemon, owner)) return;
        if (target == null) {
            if (--cooldown > 0) return;
            // An empty scan waits 40 ticks; after a harvest the scaled 30-tick cooldown applies
            // instead.
            cooldown = 40;
            target = findRipe(level, radius(pokemon));
            if (target == null) {
                notice(owner, "nothing", class_2561.method_43469("pokework.job.nothing.harvest", name(pokemon)));
                returnToArea(pokemon);
                return;
            }
            clearNotice();
            approach = 0;
        }
        class_2680 state = level.method_8320(target);
        if (!isRipe(level, target, state)) {
            target = null;
            return;
        }
        // 300 ticks without getting within reach abandon the block; the walk order is sent only on
        // every tenth tick.
        if (!reachable(pokemon, target, 2)) {
            if (++approach > 300) target = null;
            else if (approach % 10 == 1) walkTo(pokemon, target);
            return;
        }
        stopWalking(pokemon);
        lookAt(pokemon, target);
        Effects.useMove(pokemon, kind);
        pick(level, pokemon, target);
        target = null;
        cooldown = scaled(pokemon, 30);
    }

    private class_2338 findRipe(class_3218 level, int r) {
        class_2338 best = null;
        double bestDistance = Double.MAX_VALUE;
        // Ties keep the first position found, since only a strictly smaller distance replaces
        // best.
        for (class_2338 pos : class_2338.method_10097(anchor.method_10069(-r, -3, -r), anchor.method_10069(r, 3, r))) {
            if (!isRipe(level, pos, level.method_8320(pos))) continue;
            double d = pos.method_10262(anchor);
            if (d < bestDistance) {
                bestDistance = d;
                best = pos.method_10062();
            }
        }
        return best;
    }

    private static boolean isRipe(class_3218 level, class_2338 pos, class_2680 state) {
        class_2248 block = state.method_26204();
        // Crops use their own maturity test; the next three block types compare their age against
        // fixed thresholds.
        if (block instanceof class_2302 crop) return crop.method_9825(state);
        if (block instanceof class_2421)
            return state.method_11654(class_2421.field_11306) >= 3;
        if (block instanceof class_2282)
            return state.method_11654(class_2282.field_10779) >= 2;
        if (block instanceof class_3830)
            return state.method_11654(class_3830.field_17000) >= 3;
        // Pumpkin/melon — worth it only when an attached stem beside it still points at the block.
        if (state.method_27852(class_2246.field_46283) || state.method_27852(class_2246.field_46282)) {
            for (class_2350 d : class_2350.class_2353.field_11062) {
                class_2680 stem = level.method_8320(pos.method_10093(d));
                // The stem must face back at this block, which is the opposite of the direction
                // stepped to reach the stem.
                if (stem.method_26204() instanceof class_2195 && stem.method_11654(class_2195.field_9873) == d.method_10153()) return true;
            }
        }
        return false;
    }

    private void pick(class_3218 level, PokemonEntity pokemon, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        // If mayBreak refuses, nothing changes, but the caller still clears its target and starts
        // its cooldown.
        if (!Platform.get().mayBreak(level, pos, state, pokemon)) return;

        // Copied into a new list, because takeSeed reorders it and shrinks a stack in it.
        List<class_1799> drops = new ArrayList<>(class_2248.method_9609(state, level, pos, level.method_8321(pos),
                pokemon, class_1799.field_8037));
        class_2248 block = state.method_26204();

        class_2680 replant = null;
        if (block instanceof class_2302 crop) {
            // Crops reset to age zero only if a seed was taken; otherwise replant stays null and
            // the block is removed.
            replant = takeSeed(drops, block.method_8389().method_7854()) ? crop.method_9828(0) : null;
        } else if (block instanceof class_2421) {
            replant = takeSeed(drops, block.method_8389().method_7854()) ? state.method_11657(class_2421.field_11306, 0) : null;
        } else if (block instanceof class_2282) {
            replant = takeSeed(drops, block.method_8389().method_7854()) ? state.method_11657(class_2282.field_10779, 0) : null;
        } else if (block instanceof class_3830) {
            // This block type needs no seed and resets to age 1 rather than 0.
            replant = state.method_11657(class_3830.field_17000, 1);
        }

        // The world event fires before the block changes, so it is given the harvested state.
        level.method_20290(2001, pos, class_2248.method_9507(state));
        if (replant != null) level.method_8652(pos, replant, 3);
        else level.method_8650(pos, false);

        for (class_1799 drop : drops) {
            if (drop.method_7960()) continue;
            // Each drop goes into the Pokémon's pack, and whatever Pack.insert hands back is
            // dropped in the world at the block.
            class_1799 rest = Pack.insert(pokemon.getPokemon(), drop, level.method_30349());
            if (!rest.method_7960()) class_2248.method_9577(level, pos, rest);
        }
    }

    /** One seed for the replant, if the haul brought one: consumed from the drops. */
    private static boolean takeSeed(List<class_1799> drops, class_1799 seed) {
        // An empty seed item means no replant.
        if (seed.method_7960()) return false;
        // Sorting largest first takes the seed from the biggest matching drop; with drops of 3 and
        // 1 seeds, the 3 becomes 2.
        drops.sort(Comparator.comparingInt(class_1799::method_7947).reversed());
        for (class_1799 drop : drops) {
            if (class_1799.method_7984(drop, seed)) {
                // Shrinking the list's own stack removes the seed from what later goes into the
                // pack.
                drop.method_7934(1);
                return true;
            }
        }
        return false;
    }
}
