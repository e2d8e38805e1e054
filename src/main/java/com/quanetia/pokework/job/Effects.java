/*
 * Turns job activity into visuals. useMove, useStrike and useGuardMove pick a move name from the
 * job kind, the Pokémon's types and its power. play looks up that move's action-effect timeline
 * and runs it with the Pokémon as user. stream and streamTo draw a line of particles from a point
 * 0.6 of the way up the Pokémon to a block or entity, and burst scatters particles at a block.
 * Exceptions from running a timeline are caught, and the shared warned flag lets only the first
 * one be logged.
 */
package com.quanetia.pokework.job;

import com.bedrockk.molang.runtime.MoLangRuntime;
import com.cobblemon.mod.common.api.moves.animations.ActionEffectContext;
import com.cobblemon.mod.common.api.moves.animations.ActionEffectTimeline;
import com.cobblemon.mod.common.api.moves.animations.ActionEffects;
import com.cobblemon.mod.common.api.moves.animations.TargetsProvider;
import com.cobblemon.mod.common.api.moves.animations.UsersProvider;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.quanetia.pokework.Pokework;
import com.quanetia.pokework.Stats;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * The visuals of work. Moves play Cobblemon's bundled action-effect animations;
 * ranged work streams particles. A move without an animation plays nothing.
 */
final class Effects {

    private Effects() {}

    /**
     * Shared by every play call, so only the first failing animation is logged and later failures
     * pass silently.
     */
    private static boolean warned;

    /** Plays the job's move; steel types that aren't rock types mine with Bullet Punch. */
    static void useMove(PokemonEntity pokemon, JobKind kind) {
        String move = kind.move;
        if (move == null) return;
        // Only the mining move is swapped; a Pokémon that is both steel and rock keeps the kind's
        // own move.
        if (kind == JobKind.MINE && hasType(pokemon, "steel") && !hasType(pokemon, "rock")) move = "bulletpunch";
        play(pokemon, move);
    }

    /** The strike for a job; powerful choppers use a stronger move. */
    static void useStrike(PokemonEntity pokemon, JobKind kind) {
        // A power of 150 or more picks the stronger chopping move; the MINE case ignores power and
        // goes by steel type alone.
        boolean strong = Stats.power(pokemon.getPokemon()) >= 150;
        String move = switch (kind) {
            case CHOP -> strong ? "closecombat" : "drainpunch";
            case MINE -> hasType(pokemon, "steel") ? "bulletpunch" : "tackle";
            case DIG -> "bulldoze";
            // Other kinds fall back to their own move, which may be null and is then not played.
            default -> kind.move;
        };
        if (move != null) play(pokemon, move);
    }

    static void useGuardMove(PokemonEntity pokemon, boolean electric, class_1297 target) {
        // Four outcomes: electric picks thunderpunch or thunderfang, otherwise crunch or bite,
        // each split at a power of 150.
        boolean strong = Stats.power(pokemon.getPokemon()) >= 150;
        play(pokemon, electric
                ? (strong ? "thunderpunch" : "thunderfang")
                : (strong ? "crunch" : "bite"), target);
    }

    private static void play(PokemonEntity pokemon, String move) {
        // Without a separate target, the Pokémon is both user and target.
        play(pokemon, move, pokemon);
    }

    private static void play(PokemonEntity pokemon, String move, class_1297 target) {
        // Move names become ids in the cobblemon namespace; a move with no registered timeline
        // returns before any context is built.
        ActionEffectTimeline timeline = ActionEffects.INSTANCE
                .getActionEffects()
                .get(class_2960.method_60655("cobblemon", move));
        if (timeline == null) return;
        try {
            // Each call builds fresh collections and a new MoLang runtime, so nothing is carried
            // from one animation to the next.
            ActionEffectContext context =
                    new ActionEffectContext(
                            timeline, new HashSet<>(),
                            List.of(
                                    new UsersProvider(pokemon),
                                    new TargetsProvider(target)),
                            new MoLangRuntime(),
                            true,
                            false,
                            new ArrayList<>(),
                            pokemon.method_37908());
            timeline.run(context);
        } catch (RuntimeException exception) {
            if (!warned) Pokework.LOGGER.warn("Couldn't play the {} animation", move, exception);
            warned = true;
        }
    }

    /** A stream of particles from the Pokémon to a point. */
    static void stream(class_3218 level, PokemonEntity pokemon, class_2338 to, class_2394 particle) {
        class_243 from = pokemon.method_19538().method_1031(0, pokemon.method_17682() * 0.6, 0);
        class_243 target = class_243.method_24953(to);
        class_243 step = target.method_1020(from);
        // There are at least 4 segments, otherwise three per unit of distance; a 10-block line
        // gives 30 segments and 31 particles, because the loop includes both ends.
        int points = (int) Math.max(4, step.method_1033() * 3);
        for (int i = 0; i <= points; i++) {
            // i / points runs from 0 to 1, so the first particle sits at the start and the last on
            // the target point.
            class_243 p = from.method_1019(step.method_1021((double) i / points));
            level.method_14199(particle, p.field_1352, p.field_1351, p.field_1350, 1, 0.05, 0.05, 0.05, 0.01);
        }
    }

    static void streamTo(class_3218 level, PokemonEntity pokemon, class_1297 target, class_2394 particle) {
        class_243 from = pokemon.method_19538().method_1031(0, pokemon.method_17682() * 0.6, 0);
        // Aims at half of the target's method_17682 value above its position, while the start uses
        // 0.6 of the Pokémon's.
        class_243 to = target.method_19538().method_1031(0, target.method_17682() * 0.5, 0);
        class_243 step = to.method_1020(from);
        int points = (int) Math.max(4, step.method_1033() * 3);
        for (int i = 0; i <= points; i++) {
            class_243 p = from.method_1019(step.method_1021((double) i / points));
            level.method_14199(particle, p.field_1352, p.field_1351, p.field_1350, 1, 0.05, 0.05, 0.05, 0.01);
        }
    }

    /** A burst of particles at a block. */
    static void burst(class_3218 level, class_2338 at, class_2394 particle, int count) {
        // The 0.5 offsets centre the burst horizontally within the block, and 0.8 raises it within
        // the block's height.
        level.method_14199(particle, at.method_10263() + 0.5, at.method_10264() + 0.8, at.method_10260() + 0.5,
                count, 0.3, 0.2, 0.3, 0.02);
    }

    static class_2394 fire() { return class_2398.field_11240; }
    static class_2394 water() { return class_2398.field_11202; }

    /**
     * The match ignores case, so "Steel" and "steel" both count; a Pokémon with no types always
     * gives false.
     */
    static boolean hasType(PokemonEntity pokemon, String name) {
        for (ElementalType type : pokemon.getPokemon().getTypes()) {
            if (type.getName().equalsIgnoreCase(name)) return true;
        }
        return false;
    }
}
