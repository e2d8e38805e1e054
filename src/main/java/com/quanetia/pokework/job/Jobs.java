package com.quanetia.pokework.job;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.quanetia.pokework.Pack;
import com.quanetia.pokework.Platform;
import com.quanetia.pokework.ProtectedAreas;
import com.quanetia.pokework.net.JobPayloads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Running jobs, kept in memory here and driven from the server tick.
 */
public final class Jobs {

    private static final Map<UUID, Job> JOBS = new HashMap<>();

    private Jobs() {}

    public static boolean isWorking(class_1297 entity) {
        return JOBS.containsKey(entity.method_5667());
    }

    /** Drop all running jobs and open focus windows. */
    public static void clear() {
        JOBS.clear();
        FOCUS_WINDOW.clear();
    }

    // --- Locating Pokemon --------------------------------------------------------------------

    /** One of the owner's Pokemon within 96 blocks, found by its UUID. */
    public static PokemonEntity findOwned(class_3222 owner, UUID pokemonId) {
        // The id may be the entity's UUID or the Pokemon's own. It comes from a packet, so
        // ownership is checked rather than trusted.
        for (PokemonEntity e : owner.method_51469().method_18467(PokemonEntity.class,
                owner.method_5829().method_1014(96.0))) {
            Pokemon pokemon = e.getPokemon();
            if ((e.method_5667().equals(pokemonId) || pokemon.getUuid().equals(pokemonId))
                    && owner.method_5667().equals(pokemon.getOwnerUUID())) {
                return e;
            }
        }
        return null;
    }

    // --- Assignment --------------------------------------------------------------------------

    public static void start(class_1657 player, JobPayloads.Start payload) {
        if (!(player instanceof class_3222 owner)) {
            return;
        }
        PokemonEntity pokemon = findOwned(owner, payload.pokemon());
        JobKind kind = JobKind.byId(payload.job());
        if (pokemon == null || kind == null) {
            return;
        }
        if (!kind.allows(pokemon.getPokemon())) {
            return;
        }

        end(pokemon, false);
        Job job = switch (kind) {
            case CHOP, MINE, DIG -> new BreakJob(pokemon, kind);
            case COURIER -> new CourierJob(pokemon);
            case COOK -> new CookJob(pokemon);
            case WATER -> new WaterJob(pokemon);
            case HARVEST -> new HarvestJob(pokemon);
            case PLANT -> new PlantJob(pokemon);
            case HAUL -> new HaulJob(pokemon);
            case GUARD -> new GuardJob(pokemon);
            case REPEL -> new RepelJob(pokemon);
            case FREEZE -> new FreezeJob(pokemon);
            case BLOOM -> new BloomJob(pokemon);
        };
        JOBS.put(pokemon.method_5667(), job);
        // Block work: the owner's next click within 200 ticks may pick a spot to focus on.
        if (kind.breaksBlocks()) {
            FOCUS_WINDOW.put(owner.method_5667(), owner.method_37908().method_8510() + 200L);
        }
        // Cancel any walk in progress.
        Job.stopWalking(pokemon);

        sync(owner, pokemon, kind.id());

        // Block-breaking and freezing work started inside a protected area: tell the owner which one.
        String area = (kind.breaksBlocks() || kind == JobKind.FREEZE)
                ? ProtectedAreas.nameAt(owner.method_51469(), pokemon.method_24515()) : null;
        if (area != null) {
            owner.method_7353(class_2561.method_43469(
                    "pokework.job.protected", Job.name(pokemon), area), true);
        }
    }

    /** Game time until which the owner's next click counts as a focus click. */
    private static final Map<UUID, Long> FOCUS_WINDOW = new HashMap<>();

    /** True if the player's focus window is still open; closes it either way. */
    public static boolean takeFocusClick(class_1657 player) {
        Long until = FOCUS_WINDOW.remove(player.method_5667());
        return until != null && player.method_37908().method_8510() <= until;
    }

    public static void focus(class_1657 player, JobPayloads.Focus payload) {
        if (!(player instanceof class_3222 owner)) {
            return;
        }
        PokemonEntity pokemon = findOwned(owner, payload.pokemon());
        Job job = pokemon == null ? null : JOBS.get(pokemon.method_5667());
        if (job == null || !owner.method_51469().method_8477(payload.pos())) {
            return;
        }
        job.focus(owner.method_51469(), pokemon, owner, payload.pos());
    }

    public static void stop(class_1657 player, JobPayloads.Stop payload) {
        if (!(player instanceof class_3222 owner)) {
            return;
        }
        PokemonEntity pokemon = findOwned(owner, payload.pokemon());
        if (pokemon != null) {
            end(pokemon, true);
        }
    }

    private static boolean end(PokemonEntity pokemon, boolean sync) {
        Job job = JOBS.remove(pokemon.method_5667());
        if (job == null) {
            return false;
        }
        if (pokemon.method_37908() instanceof class_3218 level) {
            job.stop(level, pokemon);
        }
        class_3222 owner = pokemon.getPokemon().getOwnerPlayer();
        if (sync && owner != null) {
            sync(owner, pokemon, "");
        }
        return true;
    }

    private static void sync(class_3222 owner, PokemonEntity pokemon, String job) {
        Platform.get().sendToPlayer(owner, new JobPayloads.State(pokemon.method_5667(), job));
    }

    // --- Tick drive --------------------------------------------------------------------------

    public static void tick(MinecraftServer server) {
        if (JOBS.isEmpty()) {
            return;
        }
        for (var entry : new ArrayList<>(JOBS.entrySet())) {
            Job job = entry.getValue();
            class_3218 level = server.method_3847(job.dimension);
            class_1297 found = level == null ? null : level.method_14190(entry.getKey());
            if (!(found instanceof PokemonEntity pokemon) || !pokemon.method_5805() || pokemon.method_31481()) {
                JOBS.remove(entry.getKey()); // dimension gone, entity not loaded, dead or removed
                continue;
            }
            class_3222 owner = pokemon.getPokemon().getOwnerPlayer();
            if (owner == null) {
                end(pokemon, false); // no owner online
                continue;
            }
            // Pause while battling, carrying a rider or riding something.
            if (pokemon.isBattling() || pokemon.method_5782() || pokemon.method_5765()) {
                continue;
            }
            job.tick(level, pokemon, owner);
        }
    }

    /** Called when a Pokemon is recalled; ends its job. */
    public static void onRecalled(PokemonEntity pokemon) {
        if (pokemon != null) {
            end(pokemon, true);
        }
    }

    // --- Shared helpers for the block jobs ---------------------------------------------------

    static boolean near(class_2338 a, class_2338 b, int radius) {
        return a.method_10262(b) <= (double) radius * radius;
    }

    /**
     * The owner's block-breaking worker near the given spot, other than self, whose Pack has the
     * most filled slots; null if none has any.
     */
    static PokemonEntity busiestWorker(class_3218 level, class_3222 owner,
            PokemonEntity self, class_2338 at, int radius) {
        PokemonEntity busiest = null;
        int most = 0;
        for (var entry : JOBS.entrySet()) {
            Job job = entry.getValue();
            if (!job.kind.breaksBlocks() || job.dimension != level.method_27983()) {
                continue;
            }
            if (!(level.method_14190(entry.getKey()) instanceof PokemonEntity worker)) {
                continue;
            }
            if (worker == self || !owner.method_5667().equals(worker.getPokemon().getOwnerUUID())
                    || !near(worker.method_24515(), at, radius)) {
                continue;
            }
            // Skip workers whose Pack is open.
            if (Pack.isOpen(worker.getPokemon())) {
                continue;
            }
            var pack = Pack.load(worker.getPokemon(), level.method_30349());
            int filled = 0;
            for (int i = 0; i < pack.method_5439(); i++) {
                if (!pack.method_5438(i).method_7960()) {
                    filled++;
                }
            }
            if (filled > most) {
                most = filled;
                busiest = worker;
            }
        }
        return busiest;
    }

    // --- The Pokemon repeller domain ------------------------------------------------------

    /**
     * Does any working REPEL Pokemon's domain cover this point in the level?
     */
    public static boolean repels(class_1937 level, class_2338 pos) {
        if (JOBS.isEmpty()) {
            return false;
        }
        for (Job job : JOBS.values()) {
            if (job instanceof RepelJob repel
                    && job.dimension == level.method_27983()
                    && repel.covers(pos)) {
                return true;
            }
        }
        return false;
    }
}
