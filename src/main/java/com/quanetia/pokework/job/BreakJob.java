/*
 * Chopping and digging run through one per-tick state machine that keeps its state in fields
 * between ticks. While no target is set, the job waits out an idle delay or pops the next
 * candidate. Candidates come from a nearest-first world scan around the anchor, held in a queue
 * and filtered against a skip set. A chosen target is checked against the Pokemon's tool tier,
 * then approached until within reach. Strikes then add progress until the computed work time is
 * reached, and the harvest breaks the block or the whole tree with a built tool, putting drops
 * into the Pokemon's pack. The static helpers for natural blocks, tree collection and tiers do not
 * depend on instance state.
 */
package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.quanetia.pokework.Pack;
import com.quanetia.pokework.PlacedBlocks;
import com.quanetia.pokework.Platform;
import com.quanetia.pokework.PokeworkConfig;
import com.quanetia.pokework.ProtectedAreas;
import com.quanetia.pokework.Stats;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_2397;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Breaking work: chopping trees and digging blocks.
 * <p>
 * The two jobs share a loop and differ only in what they seek and how far a single job reaches:
 * <ul>
 *   <li>{@link JobKind#CHOP} fells a whole tree from the bottom log up.</li>
 *   <li>{@link JobKind#DIG} picks the nearest exposed eligible block.</li>
 * </ul>
 */
final class BreakJob extends Job {

    /**
     * Wait after a scan finds nothing: 200 ticks, or 10 seconds at the 20 ticks per second the
     * give-up check also assumes.
     */
    private static final int RESCAN_TICKS = 200;

    /**
     * Either of these two tags, in different namespaces, makes neededTier return the top tier 4.
     */
    private static final class_6862<class_2248> NEEDS_NETHERITE = class_6862.method_40092(class_7924.field_41254,
            class_2960.method_60655("neoforge", "needs_netherite_tool"));
    private static final class_6862<class_2248> NEEDS_NETHERITE_C = class_6862.method_40092(class_7924.field_41254,
            class_2960.method_60655("c", "needs_netherite_tool"));

    /** What to work on. Null means "whichever block this job's tag says". */
    private class_2248 focus;

    /**
     * Positions rejected or finished since the last scan, stored as packed longs; cleared on every
     * scan and on a new focus, so skipped blocks get another chance later.
     */
    private final Set<Long> skipped = new HashSet<>();
    /**
     * Filled by scan in nearest-first order, at most 512 entries, and drained by nextTarget.
     */
    private final Deque<class_2338> candidates = new ArrayDeque<>();

    /**
     * Block being worked, or null when a new one must be chosen; for CHOP it is the bottom log of
     * the tree.
     */
    private class_2338 current;
    /**
     * Logs found when the target was chosen; only its size is used, to size the work time, and
     * harvest collects the tree again.
     */
    private List<class_2338> tree;
    /**
     * Work ticks spent on the current target in reach; 0 marks the first tick in reach.
     */
    private int progress;
    private int needed;
    /**
     * Ticks spent trying to get within reach of the current target, compared with the give-up
     * limit.
     */
    private int approach;
    /**
     * Countdown of ticks to wait before the next search after nothing was found.
     */
    private int idle;
    private int mined;

    BreakJob(PokemonEntity pokemon, JobKind kind) {
        super(pokemon, kind);
    }

    /**
     * Blocks outside this job's tag are refused with a message. Otherwise the focus changes, and
     * the queue and skip set are emptied, so the next tick rescans for the new block alone.
     */
    @Override
    void focus(class_3218 level, PokemonEntity pokemon, class_3222 owner, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        if (!state.method_26164(kind.blocks)) {
            owner.method_7353(class_2561.method_43469("pokework.focus.wrong",
                    name(pokemon), state.method_26204().method_9518()), true);
            return;
        }
        focus = state.method_26204();
        reset(level, pokemon);
        skipped.clear();
        owner.method_7353(class_2561.method_43469("pokework.focus.set",
                name(pokemon), focus.method_9518()), true);
    }

    /** Whether a block is something this job is allowed to take. */
    private boolean wanted(class_2680 state) {
        // With a focus only that exact block counts; without one, any block in the job's tag.
        return focus != null ? state.method_27852(focus) : state.method_26164(kind.blocks);
    }

    @Override
    void tick(class_3218 level, PokemonEntity pokemon, class_3222 owner) {
        // When the pack is being emptied, that takes the whole tick.
        if (emptyingPack(level, pokemon, owner)) {
            return;
        }

        // Target selection runs only when nothing is in hand.
        if (current == null) {
            if (idle > 0) {
                idle--;
                return;
            }
            current = nextTarget(level, pokemon);
            // Nothing eligible anywhere: tell the owner, head back, and wait RESCAN_TICKS before
            // searching again.
            if (current == null) {
                notice(owner, "nothing", class_2561.method_43469(
                        "pokework.job.nothing." + kind.id(), name(pokemon)));
                returnToArea(pokemon);
                idle = RESCAN_TICKS;
                return;
            }
            clearNotice();
            class_2680 state = level.method_8320(current);
            // Example: a Pokemon at tier 2 facing a block that needs tier 3 gets a message naming
            // the level for tier 3, and the block is skipped.
            if (neededTier(state) > tier(pokemon.getPokemon())) {
                notice(owner, "weak", class_2561.method_43469("pokework.job.weak",
                        name(pokemon), state.method_26204().method_9518(),
                        PokeworkConfig.levelFor(neededTier(state))));
                skip(level, pokemon);
                return;
            }
            // The tree is collected now only to size the work; a log that is not natural, or a
            // pole without a canopy, gives null and is skipped.
            tree = kind == JobKind.CHOP ? collectTree(level, current, state.method_26204()) : null;
            if (kind == JobKind.CHOP && tree == null) {
                skip(level, pokemon);
                return;
            }
            progress = 0;
            approach = 0;
            needed = workTicks(level, current, pokemon.getPokemon(), tree == null ? 1 : tree.size());
        }

        class_2338 pos = current;
        // Checked every tick, because the block can be broken or changed by something else while
        // the job walks or works.
        if (!wanted(level.method_8320(pos))) {
            skip(level, pokemon);
            return;
        }
        // Out of reach, walking is reissued every 10 ticks (approach 1, 11, 21 and so on), and the
        // target is dropped after GIVE_UP_SECONDS * 20 ticks.
        if (!reachable(pokemon, pos, 2.5)) {
            if (++approach > PokeworkConfig.GIVE_UP_SECONDS.get() * 20) {
                skip(level, pokemon);
            } else if (approach % 10 == 1) {
                walkTo(pokemon, pos);
            }
            return;
        }
        if (progress == 0) {
            stopWalking(pokemon);
        }

        lookAt(pokemon, pos);
        // A swing lands on progress 0 and then every max(12, scaled 25) ticks, so swings never
        // come faster than every 12 ticks.
        if (progress % Math.max(12, scaled(pokemon, 25)) == 0) {
            strike(level, pokemon, pos);
        }
        progress++;
        if (progress % 4 == 0) {
            // Crack stage is progress * 10 / needed capped at 9, sent every 4 ticks; with needed
            // 80, progress 40 shows stage 5.
            level.method_8517(pokemon.method_5628(), pos, Math.min(9, progress * 10 / needed));
        }
        if (progress >= needed) {
            harvest(level, pokemon);
        }
    }

    /** Finish the target and for {@code CHOP}, everything climbing out of it. */
    private void harvest(class_3218 level, PokemonEntity pokemon) {
        // The tree is collected again here since logs may have changed during the work; DIG breaks
        // only the one block.
        class_2338 at = current;
        level.method_8517(pokemon.method_5628(), at, -1);
        class_2248 target = level.method_8320(at).method_26204();
        List<class_2338> blocks = kind == JobKind.CHOP ? collectTree(level, at, target)
                : List.of(at);
        if (blocks == null) {
            skip(level, pokemon);
            return;
        }

        Pokemon mon = pokemon.getPokemon();
        // Tier and fortune are worked out once and used for every block in the harvest.
        int tier = tier(mon);
        int fortune = Stats.fortune(mon);

        int effects = 0;
        for (class_2338 pos : blocks) {
            class_2680 state = level.method_8320(pos);
            // A tree that was half felled elsewhere, or a vein already cut off, is simply gone.
            if (!state.method_27852(target)) {
                continue;
            }
            if (!Platform.get().mayBreak(level, pos, state, pokemon)) {
                // Protection is checked per block: a protected target ends the harvest, any other
                // protected block is left standing.
                if (pos.equals(at)) {
                    break;
                }
                continue;
            }
            // Drops are computed with the built tool and any block entity before the block is
            // removed.
            class_1799 tool = tool(level, state, tier, fortune);
            class_2586 blockEntity = level.method_8321(pos);
            List<class_1799> drops = class_2248.method_9609(state, level, pos, blockEntity,
                    pokemon, tool);

            // 2001: block break particles and sound
            if (effects++ < 6) {
                level.method_20290(2001, pos, class_2248.method_9507(state));
            }
            level.method_8650(pos, false);
            // Runs the state's after-break handling with the same tool.
            state.method_26180(level, pos, tool, true);
            mined++;

            // Drops go into the Pokemon's pack; whatever does not fit is dropped at its feet.
            for (class_1799 drop : drops) {
                class_1799 left = Pack.insert(mon, drop, level.method_30349());
                if (!left.method_7960()) {
                    // Leftovers are dropped at the Pokemon's own block position, not where the
                    // block stood.
                    class_2248.method_9577(level, pokemon.method_24515(), left);
                }
            }
        }

        // The target is always marked skipped, so a protected target left standing at the break
        // above is not picked again until the next scan.
        skipped.add(at.method_10063());
        current = null;
        tree = null;
    }

    /** One swing: raise the arm, lunge at the block, knock a chip off it. */
    private void strike(class_3218 level, PokemonEntity pokemon, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        class_243 toward = class_243.method_24953(pos).method_1020(pokemon.method_19538());
        // The vertical part is zeroed before normalising, so the lunge is level and the 0.12 lift
        // is the only upward push.
        toward = new class_243(toward.field_1352, 0, toward.field_1350).method_1029();
        pokemon.method_18799(pokemon.method_18798().method_1031(toward.field_1352 * 0.3, 0.12, toward.field_1350 * 0.3));
        pokemon.method_6104(class_1268.field_5808);
        Effects.useStrike(pokemon, kind);
        level.method_14199(new class_2388(class_2398.field_11217, state),
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 12, 0.3, 0.3, 0.3, 0.1);
        level.method_8396(null, pos, state.method_26231().method_10596(),
                class_3419.field_15254, 0.9f, 0.8f);
    }

    /**
     * Clears the crack overlay, remembers the target so it is not retried before the next scan,
     * and frees the job to choose again; progress is reset at the next selection.
     */
    private void skip(class_3218 level, PokemonEntity pokemon) {
        if (current != null) {
            level.method_8517(pokemon.method_5628(), current, -1);
            skipped.add(current.method_10063());
        }
        current = null;
        tree = null;
    }

    /**
     * Unlike skip, nothing is marked skipped; the queue is emptied and idle zeroed so a fresh scan
     * runs on the next tick.
     */
    private void reset(class_3218 level, PokemonEntity pokemon) {
        if (current != null) {
            level.method_8517(pokemon.method_5628(), current, -1);
        }
        current = null;
        tree = null;
        candidates.clear();
        idle = 0;
        clearNotice();
    }

    @Override
    void stop(class_3218 level, PokemonEntity pokemon) {
        if (current != null) {
            level.method_8517(pokemon.method_5628(), current, -1);
        }
        super.stop(level, pokemon);
    }

    /* ---------------------------------------------------------------- scanning */

    /** Pop the next eligible target, refilling the queue from the world when it runs dry. */
    private class_2338 nextTarget(class_3218 level, PokemonEntity pokemon) {
        // First pass drains what is already queued; if that runs dry, scan refills the queue and
        // the second pass tries again, or null comes back at once when the scan found nothing.
        for (int pass = 0; pass < 2; pass++) {
            while (!candidates.isEmpty()) {
                class_2338 pos = candidates.poll();
                if (skipped.contains(pos.method_10063())) {
                    continue;
                }
                class_2680 state = level.method_8320(pos);
                // Blocks that changed, carry a block entity, or report negative hardness are
                // passed over.
                if (!wanted(state)
                        || level.method_8321(pos) != null
                        || state.method_26214(level, pos) < 0) {
                    continue;
                }
                if (!isNatural(level, pos)) {
                    continue;
                }
                // A dug block needs an open face; a trunk is good anywhere.
                if (kind != JobKind.CHOP && !exposed(level, pos)) {
                    continue;
                }
                // For CHOP the walk goes down to the tree's bottom log, since a queued log may no
                // longer be the lowest.
                return kind == JobKind.CHOP ? base(level, pos, state.method_26204()) : pos;
            }
            if (!scan(level, pokemon)) {
                return null;
            }
        }
        return null;
    }

    private boolean scan(class_3218 level, PokemonEntity pokemon) {
        // Every rescan forgives earlier skips, so blocks rejected for tier or reach are retried
        // once the queue is used up.
        skipped.clear();
        List<class_2338> found = new ArrayList<>();
        class_2338.class_2339 pos = new class_2338.class_2339();
        int radius = PokeworkConfig.WORK_RADIUS.get();
        int height = PokeworkConfig.WORK_HEIGHT.get();

        // The box is (2r+1)^2 * (2h+1) cells; with radius 8 and height 4 that is 17 * 17 * 9 =
        // 2601 lookups, and unloaded positions are skipped.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -height; dy <= height; dy++) {
                    pos.method_10103(anchor.method_10263() + dx, anchor.method_10264() + dy, anchor.method_10260() + dz);
                    if (!level.method_8477(pos)) {
                        continue;
                    }
                    class_2680 state = level.method_8320(pos);
                    if (!wanted(state)) {
                        continue;
                    }
                    // For CHOP only a log with no same log below it is a candidate; the rest of the
                    // trunk is reached from the bottom anyway.
                    if (kind == JobKind.CHOP && level.method_8320(pos.method_10074()).method_27852(state.method_26204())) {
                        continue;
                    }
                    // The one mutable position is reused for every cell, so each kept position is
                    // copied as an immutable one.
                    found.add(pos.method_10062());
                }
            }
        }
        if (found.isEmpty()) {
            return false;
        }
        class_2338 at = pokemon.method_24515();
        // Sorted by distance to the Pokemon's current spot, not the anchor, and cut to the nearest
        // 512.
        found.sort(Comparator.comparingDouble(p -> p.method_10262(at)));
        if (found.size() > 512) {
            found = found.subList(0, 512);
        }
        candidates.addAll(found);
        return true;
    }

    /** Not placed by a player, not protected, and if so configured not part of a structure. */
    static boolean isNatural(class_1937 level, class_2338 pos) {
        if (PokeworkConfig.SKIP_PLACED_BLOCKS.get() && PlacedBlocks.isPlaced(level, pos)) {
            return false;
        }
        if (ProtectedAreas.isProtected(level, pos)) {
            return false;
        }
        if (PokeworkConfig.SKIP_STRUCTURES.get() && level instanceof class_3218 server) {
            if (server.method_27056().method_41413(pos, s -> true).method_16657()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when at least one of the six neighbours is not an opaque full cube, so a block walled
     * in on every side is never dug.
     */
    private static boolean exposed(class_1937 level, class_2338 pos) {
        for (class_2350 dir : class_2350.values()) {
            class_2338 n = pos.method_10093(dir);
            if (!level.method_8320(n).method_26216(level, n)) {
                return true;
            }
        }
        return false;
    }

    /** The bottom-most log of the tree at {@code pos}: the one worth starting from. */
    private static class_2338 base(class_1937 level, class_2338 pos, class_2248 log) {
        class_2338.class_2339 p = pos.method_25503();
        while (p.method_10264() > level.method_31607() && level.method_8320(p.method_10074()).method_27852(log)) {
            p.method_10098(class_2350.field_11033);
        }
        return p.method_10062();
    }

    /**
     * Flood the connected logs from {@code start}, up to the configured limit. Returns null when a
     * log is not natural, or when no leaves touch the logs and only natural trees are allowed.
     */
    static List<class_2338> collectTree(class_1937 level, class_2338 start, class_2248 log) {
        List<class_2338> logs = new ArrayList<>();
        Set<Long> seen = new HashSet<>();
        Deque<class_2338> queue = new ArrayDeque<>();
        queue.add(start);
        seen.add(start.method_10063());
        boolean canopy = false;
        int max = PokeworkConfig.MAX_TREE_LOGS.get();

        while (!queue.isEmpty() && logs.size() < max) {
            class_2338 pos = queue.poll();
            if (!isNatural(level, pos)) {
                return null;
            }
            logs.add(pos);
            // 26 neighbours: the trunk can lean, forks and the tops of spruces are diagonal.
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) {
                            continue;
                        }
                        class_2338 n = pos.method_10069(dx, dy, dz);
                        class_2680 state = level.method_8320(n);
                        if (state.method_27852(log)) {
                            if (seen.add(n.method_10063())) {
                                queue.add(n);
                            }
                        } else if (!canopy && (naturalLeaves(state)
                                || state.method_26164(class_3481.field_21954))) {
                            canopy = true;
                        }
                    }
                }
            }
        }
        // No leaves at all means a fence or a pole of logs, not a tree: leave it standing.
        if (!canopy && PokeworkConfig.NATURAL_TREES_ONLY.get()) {
            return null;
        }
        return logs;
    }

    /** Leaves that are not persistent, ie leaves that grew rather than were placed. */
    private static boolean naturalLeaves(class_2680 state) {
        // The leaves must have the persistence property and have it set to false; leaves without
        // that property never count.
        return state.method_26204() instanceof class_2397
                && state.method_28498(class_2397.field_11200)
                && !state.method_11654(class_2397.field_11200);
    }

    /* ---------------------------------------------------------------- tools */

    static int tier(Pokemon pokemon) {
        int level = pokemon.getLevel();
        for (int t = 4; t > 0; t--) {
            if (level >= PokeworkConfig.levelFor(t)) {
                return t;
            }
        }
        return 0;
    }

    /** The lowest tier whose tool is allowed to finish this block. */
    static int neededTier(class_2680 state) {
        // A block that drops fine without the right tool needs tier 0 whatever tags it has.
        if (!state.method_29291()) {
            return 0;
        }
        if (state.method_26164(NEEDS_NETHERITE) || state.method_26164(NEEDS_NETHERITE_C)) {
            return 4;
        }
        // The remaining three tags map to tiers 3, 2 and 1 in that order; the first match wins.
        if (state.method_26164(class_3481.field_33717)) {
            return 3;
        }
        if (state.method_26164(class_3481.field_33718)) {
            return 2;
        }
        if (state.method_26164(class_3481.field_33719)) {
            return 1;
        }
        return 0;
    }

    /**
     * The enchantment is added at the fortune level only when the tool is not empty and the
     * registry lookup finds it.
     */
    private static class_1799 tool(class_3218 level, class_2680 state, int tier, int fortune) {
        class_1799 tool = baseTool(state, tier);
        if (fortune > 0 && !tool.method_7960()) {
            level.method_30349().method_46762(class_7924.field_41265)
                    .method_46746(class_1893.field_9130)
                    .ifPresent(holder -> tool.method_7978(holder, fortune));
        }
        return tool;
    }

    private static class_1799 baseTool(class_2680 state, int tier) {
        // Each of the four tags maps to a five-item ladder indexed by tier; a block in none gets
        // the empty stack.
        class_1792[] ladder;
        if (state.method_26164(class_3481.field_33713)) {
            ladder = new class_1792[] {class_1802.field_8406, class_1802.field_8062, class_1802.field_8475,
                    class_1802.field_8556, class_1802.field_22025};
        } else if (state.method_26164(class_3481.field_33715)) {
            ladder = new class_1792[] {class_1802.field_8647, class_1802.field_8387, class_1802.field_8403,
                    class_1802.field_8377, class_1802.field_22024};
        } else if (state.method_26164(class_3481.field_33716)) {
            ladder = new class_1792[] {class_1802.field_8876, class_1802.field_8776, class_1802.field_8699,
                    class_1802.field_8250, class_1802.field_22023};
        } else if (state.method_26164(class_3481.field_33714)) {
            ladder = new class_1792[] {class_1802.field_8167, class_1802.field_8431, class_1802.field_8609,
                    class_1802.field_8527, class_1802.field_22026};
        } else {
            return class_1799.field_8037;
        }
        // Tier is clamped to 0..4, so tier 2 takes the third item of the ladder.
        return new class_1799(ladder[Math.max(0, Math.min(tier, ladder.length - 1))]);
    }

    /**
     * How long one block takes: block hardness against the species' work speed. A tree scales with
     * the square root of its log count.
     */
    private static int workTicks(class_1937 level, class_2338 pos, Pokemon pokemon, int logs) {
        float hardness = Math.max(0.5f, level.method_8320(pos).method_26214(level, pos));
        double ticks = (20.0f + hardness * 40.0f) * Math.sqrt(Math.max(1, logs)) / Stats.speed(pokemon);
        return (int) Math.max(10, Math.min(600, ticks));
    }
}
