/*
 * A courier Pokémon fetches items from a worker Pokémon and unloads them in the area. The pickup
 * field carries the chosen worker across ticks, approach counts ticks spent closing in on it, and
 * cooldown throttles the search. When there is no pickup, a courier whose pack is not full looks
 * for one with Jobs.busiestWorker. If it finds none, it delivers a non-empty pack with deliver, or
 * waits if the pack is empty. Once in reach it moves what it can from the worker's pack into its
 * own with takeHaul, then waits a scaled cooldown before searching again.
 */
package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.quanetia.pokework.Pack;
import com.quanetia.pokework.PokeworkConfig;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Collects items from the packs of busy Workers and delivers them to a chest near the work area. */
final class CourierJob extends Job {

    private PokemonEntity pickup;
    private int approach;
    private int cooldown;

    CourierJob(PokemonEntity pokemon) {
        super(pokemon, JobKind.COURIER);
    }

    private static int chestRadius() {
        return PokeworkConfig.TEND_RADIUS.get();
    }

    @Override
    void tick(class_3218 level, PokemonEntity pokemon, class_3222 owner) {
        // A pickup that fails either check is forgotten, so the search below runs again instead of
        // chasing it.
        if (pickup != null && (!pickup.method_5805() || !Jobs.isWorking(pickup))) pickup = null;

        if (pickup == null) {
            // cooldown only counts down while there is no pickup; resetting it to 20 makes the
            // search run every 20 ticks.
            if (--cooldown > 0) return;
            cooldown = 20;
            Pack.Contents own = Pack.load(pokemon.getPokemon(), level.method_30349());
            // A full pack skips the search, so pickup stays null and the branch below tries to
            // deliver instead.
            if (!own.isFull()) pickup = Jobs.busiestWorker(level, owner, pokemon, anchor, radius(pokemon));
            if (pickup == null) {
                if (own.isEmptyPack()) {
                    notice(owner, "waiting", class_2561.method_43469("pokework.job.nothing.courier", name(pokemon)));
                    returnToArea(pokemon);
                } else if (deliver(level, pokemon, anchor, chestRadius())) {
                    // Zero lets the next tick search at once, because the pre-decrement gives -1,
                    // which fails the > 0 test.
                    cooldown = 0;
                } else {
                    notice(owner, "holding", class_2561.method_43469("pokework.job.holding", name(pokemon)));
                    returnToArea(pokemon);
                    // Nothing could be delivered, so the courier waits 100 ticks before trying
                    // again.
                    cooldown = 100;
                }
                return;
            }
            clearNotice();
            approach = 0;
        }
        // Reach is 2.5 plus the mean of the two method_17681 values; for example, 0.6 and 1.4 give
        // 2.5 + 1.0 = 3.5.
        if (pokemon.method_5739(pickup) > 2.5 + (pokemon.method_17681() + pickup.method_17681()) / 2.0) {
            // After 600 ticks of approach the pickup is dropped; the walk order is reissued only
            // on approach ticks 1, 11, 21 and so on.
            if (++approach > 600) pickup = null;
            else if (approach % 10 == 1) walkTo(pokemon, pickup.method_23317(), pickup.method_23318(), pickup.method_23321());
            return;
        }
        stopWalking(pokemon);
        takeHaul(level, pickup, pokemon);
        level.method_8396(null, pokemon.method_24515(), class_3417.field_34376, class_3419.field_15254, 0.6f, 1.0f);
        pickup = null;
        cooldown = scaled(pokemon, 20);
    }

    /**
     * Goes slot by slot; each slot of the worker's pack is set to whatever the insert hands back.
     * Nothing happens while either pack is open, and both packs are saved only if some count
     * changed, so a full courier leaves the worker untouched.
     */
    private static void takeHaul(class_3218 level, PokemonEntity worker, PokemonEntity courier) {
        if (Pack.isOpen(worker.getPokemon()) || Pack.isOpen(courier.getPokemon())) return;
        Pack.Contents from = Pack.load(worker.getPokemon(), level.method_30349());
        Pack.Contents to = Pack.load(courier.getPokemon(), level.method_30349());
        boolean moved = false;
        for (int slot = 0; slot < from.method_5439(); slot++) {
            class_1799 stack = from.method_5438(slot);
            if (stack.method_7960()) continue;
            // A copy is offered so the stack still in the slot keeps its count for the comparison
            // below.
            class_1799 rest = to.method_5491(stack.method_7972());
            if (rest.method_7947() != stack.method_7947()) moved = true;
            from.method_5447(slot, rest);
        }
        if (!moved) return;
        Pack.save(worker.getPokemon(), from, level.method_30349());
        Pack.save(courier.getPokemon(), to, level.method_30349());
    }
}
