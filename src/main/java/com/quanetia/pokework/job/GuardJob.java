package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.quanetia.pokework.PokeworkConfig;
import com.quanetia.pokework.Stats;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3988;

/**
 * Keeps hostile mobs away from the work area. The configured day types guard by
 * day and the night types by night; each hit is telegraphed by a move animation
 * and lands a beat later.
 */
final class GuardJob extends Job {

    /** Ticks between a telegraphed move and its hit: animation, then contact. */
    private static final int HIT_DELAY = 20;

    private class_1309 target;
    private int cooldown;
    private int chase;
    private int hitIn;

    GuardJob(PokemonEntity pokemon) {
        super(pokemon, JobKind.GUARD);
    }

    static boolean onDuty(class_3218 level, PokemonEntity pokemon) {
        boolean day = JobKind.hasAny(pokemon.getPokemon(), PokeworkConfig.GUARD_DAY_TYPES.get());
        boolean night = JobKind.hasAny(pokemon.getPokemon(), PokeworkConfig.GUARD_NIGHT_TYPES.get());
        if (level.method_8597().comp_642() && !level.method_8597().method_29960()) {
            return level.method_8530() ? day : night;
        }
        return day || night; // no day cycle — every guard is on duty
    }

    static boolean electric(class_3218 level, PokemonEntity pokemon) {
        boolean day = JobKind.hasAny(pokemon.getPokemon(), PokeworkConfig.GUARD_DAY_TYPES.get());
        boolean night = JobKind.hasAny(pokemon.getPokemon(), PokeworkConfig.GUARD_NIGHT_TYPES.get());
        return day && (!night || level.method_8530());
    }

    @Override
    void tick(class_3218 level, PokemonEntity pokemon, class_3222 owner) {
        if (!onDuty(level, pokemon)) {
            target = null;
            hitIn = 0;
            returnToArea(pokemon);
            return;
        }
        int r = radius(pokemon);
        if (target != null) {
            if (!target.method_5805() || target.method_5707(anchor.method_46558()) > (double) (r + 8) * (r + 8)) {
                target = null;
                hitIn = 0;
            }
        }

        // A strike already telegraphed is counting down: face the target, then hit.
        if (hitIn > 0) {
            if (target != null) pokemon.method_5988().method_6226(target, 30f, 30f);
            if (--hitIn == 0 && target != null && inReach(pokemon, target, 1.0)) {
                strike(level, pokemon, target);
            }
            return;
        }

        if (--cooldown > 0) return;
        if (target == null) {
            cooldown = 10;
            target = pickTarget(level, owner, r);
            if (target == null) {
                returnToArea(pokemon);
                return;
            }
            chase = 0;
        }
        if (!inReach(pokemon, target, 0)) {
            if (++chase > 60) { target = null; }
            else walkTo(pokemon, target.method_23317(), target.method_23318(), target.method_23321());
            cooldown = 4;
            return;
        }

        // Wind up: stop, lunge, swing — and deal the blow a beat later, so the
        // animation is the cause and the damage the effect.
        stopWalking(pokemon);
        pokemon.method_5988().method_6226(target, 30f, 30f);
        class_243 toward = target.method_19538().method_1020(pokemon.method_19538()).method_1029();
        pokemon.method_18799(pokemon.method_18798().method_1031(toward.field_1352 * 0.35, 0.15, toward.field_1350 * 0.35));
        pokemon.method_6104(class_1268.field_5808);
        // The move's animation plays now; the damage follows after HIT_DELAY ticks.
        Effects.useGuardMove(pokemon, electric(level, pokemon), target);
        hitIn = HIT_DELAY;
        cooldown = Math.max(30, scaled(pokemon, 50));
    }

    private static boolean inReach(PokemonEntity pokemon, class_1309 target, double slack) {
        double reach = (pokemon.method_17681() + target.method_17681()) / 2.0 + 1.3 + slack;
        return pokemon.method_5739(target) <= reach;
    }

    private static void strike(class_3218 level, PokemonEntity pokemon, class_1309 target) {
        float damage = (float) (PokeworkConfig.GUARD_DAMAGE.get() + Stats.power(pokemon.getPokemon()) / 25.0);
        if (target.method_5643(level.method_48963().method_48812(pokemon), damage)) {
            class_243 back = target.method_19538().method_1020(pokemon.method_19538()).method_1029();
            target.method_6005(0.6, -back.field_1352, -back.field_1350);
        }
    }

    private class_1309 pickTarget(class_3218 level, class_3222 owner, int r) {
        int maxHealth = PokeworkConfig.GUARD_MAX_TARGET_HEALTH.get();
        List<class_1308> hostiles = level.method_8390(class_1308.class,
                new class_238(anchor).method_1009(r, 6, r),
                m -> m instanceof class_1569 && m.method_5805()
                        && m.method_6063() <= maxHealth
                        && !(m instanceof PokemonEntity));
        if (hostiles.isEmpty()) return null;
        // Threats to the owner and their charges first, then whatever is nearest to the work area.
        return hostiles.stream()
                .min(Comparator.<class_1308>comparingInt(m -> threatens(m, owner) ? 0 : 1)
                        .thenComparingDouble(m -> m.method_5707(anchor.method_46558())))
                .orElse(null);
    }

    private static boolean threatens(class_1308 mob, class_3222 owner) {
        class_1309 victim = mob.method_5968();
        if (victim == null) return false;
        if (victim == owner || victim instanceof class_1657) return true;
        if (victim instanceof PokemonEntity p) return owner.method_5667().equals(p.getPokemon().getOwnerUUID());
        return victim instanceof class_1321
                || victim instanceof class_3988
                || victim instanceof class_1429;
    }
}
