package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.quanetia.pokework.Pack;
import com.quanetia.pokework.Stats;

import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.minecraft.class_5321;

/**
 * One running work assignment, held in memory on the server.
 *
 * <p>A job is pinned to where its Pokemon was when the order was given; the anchor never follows
 * it. Motion is driven through the Pokemon's brain memories and its navigation.
 */
abstract class Job {

    final UUID entityId;
    final class_5321<class_1937> dimension;
    final JobKind kind;
    /** Where the order was given; the work is centred here. */
    final class_2338 anchor;

    Job(PokemonEntity entity, JobKind kind) {
        this.entityId = entity.method_5667();
        this.dimension = entity.method_37908().method_27983();
        this.kind = kind;
        this.anchor = entity.method_24515();
    }

    /** One unit of work, called every server tick while the job runs. */
    abstract void tick(class_3218 level, PokemonEntity entity, class_3222 owner);

    /** The owner picked a block for this job to focus on. Does nothing by default. */
    void focus(class_3218 level, PokemonEntity entity, class_3222 owner, class_2338 pos) {}

    /** Clean up when the job ends; by default just stops walking. */
    void stop(class_3218 level, PokemonEntity entity) {
        stopWalking(entity);
    }

    /** Effective radius, see {@link JobKind#radius}. */
    int radius(PokemonEntity entity) {
        return kind.radius(entity.getPokemon());
    }

    /** Divides a wait by the Pokemon's speed factor, never below one tick. */
    static int scaled(PokemonEntity entity, int ticks) {
        return (int) Math.max(1, Math.round(ticks / Stats.speed(entity.getPokemon())));
    }

    // --- Shared work loop --------------------------------------------------------------------

    // Delivery state for emptyingPack() and deliver(), kept on the base so every job banks its
    // items the same way. A null deliverTo means no delivery is under way.
    private class_2338 deliverTo;
    private int deliverTicks;
    private int waitTicks;

    /**
     * Shared "stop gathering and unload". Call it first thing in tick(): once the Pack is full,
     * the Pokemon delivers it to a chest instead of gathering more. If no chest takes it, it
     * tells the owner and waits before trying again.
     *
     * @return true while it is emptying or waiting
     */
    boolean emptyingPack(class_3218 level, PokemonEntity entity, class_3222 owner) {
        if (deliverTo == null) {
            if (waitTicks > 0) {
                waitTicks--;
                return true;
            }
            if (entity.field_6012 % 40 != 0) {
                return false;
            }
            // Only pause gathering once the Pack is actually full and not open.
            if (Pack.isOpen(entity.getPokemon()) || !Pack.load(entity.getPokemon(), level.method_30349()).isFull()) {
                return false;
            }
        }
        if (deliver(level, entity, anchor, Math.max(radius(entity), 10))) {
            return true;
        }
        notice(owner, "full", class_2561.method_43469("pokework.job.full", name(entity)));
        waitTicks = 100;
        return true;
    }

    /**
     * Walk to a chest for what the Pack holds and move the matching stacks there, one chest per
     * trip.
     *
     * @return true while delivering or after a delivery, false if there is nowhere to deliver
     */
    boolean deliver(class_3218 level, PokemonEntity entity, class_2338 around, int radius) {
        var pokemon = entity.getPokemon();
        if (deliverTo == null) {
            if (Pack.isOpen(pokemon)) {
                return false; // the Pack is open, leave its items alone
            }
            var pack = Pack.load(pokemon, level.method_30349());
            // The first stack that has a chest picks the destination.
            for (int i = 0; i < pack.method_5439() && deliverTo == null; i++) {
                var stack = pack.method_5438(i);
                if (!stack.method_7960()) {
                    deliverTo = Storage.chestFor(level, around, radius, stack);
                }
            }
            if (deliverTo == null) {
                return false;
            }
            deliverTicks = 0;
        }
        if (!reachable(entity, deliverTo, 2.5)) {
            if (++deliverTicks > 600) {
                deliverTo = null;
            } else if (deliverTicks % 10 == 1) {
                walkTo(entity, deliverTo);
            }
            return true;
        }
        stopWalking(entity);
        if (Pack.isOpen(pokemon)) {
            return true; // opened on the way: wait at the chest until it is closed
        }
        var pack = Pack.load(pokemon, level.method_30349());
        boolean moved = false;
        // Only stacks whose chest is this one move here; the rest stay in the Pack for their own trip.
        for (int i = 0; i < pack.method_5439(); i++) {
            var stack = pack.method_5438(i);
            if (stack.method_7960()) {
                continue;
            }
            class_2338 best = Storage.chestFor(level, around, radius, stack);
            if (deliverTo.equals(best)) {
                class_1799 left = Storage.put(level, deliverTo, stack);
                if (left.method_7947() != stack.method_7947()) {
                    moved = true;
                }
                pack.method_5447(i, left);
            }
        }
        if (moved) {
            Pack.save(pokemon, pack, level.method_30349());
        }
        deliverTo = null;
        return true;
    }

    static boolean reachable(PokemonEntity entity, class_2338 pos, double slack) {
        class_243 center = class_243.method_24953(pos);
        return entity.method_19538().method_1022(center)
                <= slack + entity.method_17681() / 2.0 + entity.method_17682() / 2.0;
    }

    // --- Movement ----------------------------------------------------------------------------

    static void walkTo(PokemonEntity entity, class_2338 target) {
        walkTo(entity, target.method_10263() + 0.5, target.method_10264(), target.method_10260() + 0.5);
    }

    static void walkTo(PokemonEntity entity, double x, double y, double z) {
        float speed = (float) Math.min(1.6, 1.0 + entity.getPokemon().getSpeed() / 300.0);
        var brain = entity.method_18868();
        if (brain.method_18876(class_4140.field_18445, class_4141.field_18458)) {
            brain.method_18878(class_4140.field_18445,
                    new class_4142(new class_243(x, y, z), speed, 1));
        }
        // Drive the navigation directly as well.
        entity.getNavigation().method_6337(x, y, z, speed);
    }

    static void stopWalking(PokemonEntity entity) {
        var brain = entity.method_18868();
        if (brain.method_18876(class_4140.field_18445, class_4141.field_18458)) {
            brain.method_18875(class_4140.field_18445);
        }
        entity.getNavigation().method_6340();
    }

    /** Walk back toward the anchor when more than three blocks away. True while outside the working radius. */
    boolean returnToArea(PokemonEntity entity) {
        if (entity.method_24515().method_10262(anchor) <= 9) {
            return false;
        }
        if (entity.field_6012 % 20 == 0) {
            walkTo(entity, anchor);
        }
        return entity.method_24515().method_10262(anchor) > (double) radius(entity) * radius(entity);
    }

    static void lookAt(PokemonEntity entity, class_2338 pos) {
        class_243 center = class_243.method_24953(pos);
        entity.method_5988().method_20248(center.field_1352, center.field_1351, center.field_1350);
    }

    // --- Notices ----------------------------------------------------------------------------

    private String lastNotice = "";

    /**
     * Tell the owner something, once per distinct key in a row. Keys in CHAT are sent to chat,
     * the others to the action bar.
     */
    void notice(class_3222 owner, String key, class_2561 message) {
        if (key.equals(lastNotice)) {
            return; // the same notice as last time
        }
        lastNotice = key;
        if (owner == null) {
            return;
        }
        if (CHAT.contains(key)) {
            owner.method_43496(message);
        } else {
            owner.method_7353(message, true);
        }
    }

    /** The notice keys worth a chat line. */
    private static final Set<String> CHAT = Set.of("no_seeds");

    /** Let the next notice through even if it repeats the last one. */
    void clearNotice() {
        lastNotice = "";
    }

    static class_2561 name(PokemonEntity entity) {
        return entity.getPokemon().getDisplayName(false);
    }
}
