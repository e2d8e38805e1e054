/*
 * Each tick works toward one targeted item entity. With no target, it rescans every 20 ticks. With
 * a target, it walks until the item is within pickup reach, then moves the stack into the Pack
 * through Pack.insert. When nothing is targeted and the Pack holds items, it hands over to
 * Job.deliver, using the anchor and the job radius. The cooldown field throttles scans and the
 * approach counter limits how long one item is chased.
 */
package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.quanetia.pokework.Pack;

import java.util.Comparator;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Picks up loose items lying around its anchor into the Pack. When the Pack is full or no items
 * are left in reach, it delivers what it carries to a nearby chest.
 */
final class HaulJob extends Job {

    private class_1542 target;
    private int approach;
    private int cooldown;

    HaulJob(PokemonEntity entity) {
        super(entity, JobKind.HAUL);
    }

    @Override
    void tick(class_3218 level, PokemonEntity entity, class_3222 owner) {
        int radius = radius(entity);
        // The distance is squared and measured from the anchor's centre, so radius 8 drops a
        // target beyond a squared distance of 64.
        if (target != null && (!target.method_5805() || target.method_5707(anchor.method_46558()) > (double) radius * radius)) {
            target = null;
        }
        if (target == null) {
            // The cooldown counts down only while nothing is targeted.
            if (--cooldown > 0) {
                return;
            }
            cooldown = 20;
            var pack = Pack.load(entity.getPokemon(), level.method_30349());
            if (!pack.isFull()) {
                target = nearestItem(level, entity, radius);
            }
            if (target == null) {
                if (pack.isEmptyPack()) {
                    clearNotice();
                    returnToArea(entity);
                    return;
                }
                if (deliver(level, entity, anchor, radius)) {
                    // deliver keeps its own state between calls, so a zero cooldown resumes the
                    // trip on the very next tick.
                    cooldown = 0;
                    return;
                }
                // The notice shows once until clearNotice, and the retry comes 100 ticks later.
                notice(owner, "holding", class_2561.method_43469("pokework.job.holding", name(entity)));
                returnToArea(entity);
                cooldown = 100;
                return;
            }
            clearNotice();
            approach = 0;
        }
        // Not close enough to pick it up yet: keep walking towards it.
        if (entity.method_5739(target) > 1.5 + entity.method_17681() / 2.0) {
            // The path is reissued on approach ticks 1, 11, 21 and so on, and the item is
            // abandoned after 300 ticks.
            if (++approach > 300) {
                target = null; // can't reach it; try another
            } else if (approach % 10 == 1) {
                walkTo(entity, target.method_23317(), target.method_23318(), target.method_23321());
            }
            return;
        }
        // A copy is inserted so the item on the ground changes only by what actually fit.
        class_1799 picked = target.method_6983().method_7972();
        class_1799 left = Pack.insert(entity.getPokemon(), picked, level.method_30349());
        if (left.method_7947() != picked.method_7947()) {
            level.method_8396(null, target.method_24515(), class_3417.field_15197, class_3419.field_15254, 0.3f, 1.4f);
            if (left.method_7960()) {
                target.method_31472();
            } else {
                target.method_6979(left);
            }
        }
        target = null;
        // At speed factor 2.0, scaled turns 10 into 5 ticks.
        cooldown = scaled(entity, 10);
    }

    private class_1542 nearestItem(class_3218 level, PokemonEntity entity, int radius) {
        class_238 box = new class_238(anchor).method_1009(radius, 4.0, radius);
        var items = level.method_8390(class_1542.class, box,
                e -> e.method_5805() && !e.method_6977() && !e.method_6983().method_7960());
        // Nearest to the Pokemon, not to the anchor.
        return items.stream().min(Comparator.comparingDouble(e -> e.method_5858(entity))).orElse(null);
    }
}
