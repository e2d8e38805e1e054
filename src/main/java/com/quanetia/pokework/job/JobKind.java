package com.quanetia.pokework.job;

import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.quanetia.pokework.PokeworkConfig;
import com.quanetia.pokework.Stats;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * The jobs. Each kind names the move its work animates with (or none) and, for block work, the
 * block tag it may break. Which elemental types may do a job comes from the config.
 */
public enum JobKind {
    CHOP("closecombat", "chop"),
    MINE("rockthrow", "mine"),
    DIG("bulldoze", "dig"),
    COURIER(null, null),
    COOK("ember", null),
    WATER("watergun", null),
    HARVEST("leechlife", null),
    PLANT("leechseed", null),
    HAUL(null, null),
    GUARD("thundershock", null),
    REPEL("shadowball", null),
    FREEZE("powdersnow", null),
    BLOOM("fairywind", null);

    /** The move the work animates with; null when there is none. */
    public final String move;

    /** Blocks this kind may break; null for kinds that break none. */
    public final class_6862<class_2248> blocks;

    JobKind(String move, String blockTag) {
        this.move = move;
        this.blocks = blockTag == null ? null
                : class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("pokework", blockTag));
    }

    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    public boolean breaksBlocks() {
        return blocks != null;
    }

    public static JobKind byId(String id) {
        for (JobKind kind : values()) {
            if (kind.id().equals(id)) {
                return kind;
            }
        }
        return null;
    }

    /** Elemental type names allowed to do this job, from the config. */
    public List<? extends String> types() {
        return switch (this) {
            case CHOP -> PokeworkConfig.CHOP_TYPES.get();
            case MINE -> PokeworkConfig.MINE_TYPES.get();
            case DIG -> PokeworkConfig.DIG_TYPES.get();
            case COURIER -> PokeworkConfig.COURIER_TYPES.get();
            case COOK -> PokeworkConfig.COOK_TYPES.get();
            case WATER -> PokeworkConfig.WATER_TYPES.get();
            case HARVEST -> PokeworkConfig.HARVEST_TYPES.get();
            case PLANT -> PokeworkConfig.PLANT_TYPES.get();
            case HAUL -> PokeworkConfig.HAUL_TYPES.get();
            case GUARD -> {
                // A type from either the day or the night list qualifies.
                List<String> both = new ArrayList<>(PokeworkConfig.GUARD_DAY_TYPES.get());
                both.addAll(PokeworkConfig.GUARD_NIGHT_TYPES.get());
                yield both;
            }
            case REPEL -> PokeworkConfig.REPEL_TYPES.get();
            case FREEZE -> PokeworkConfig.FREEZE_TYPES.get();
            case BLOOM -> PokeworkConfig.BLOOM_TYPES.get();
        };
    }

    public boolean allows(Pokemon pokemon) {
        return hasAny(pokemon, types());
    }

    /** true for a dual type as long as one half is on the list. */
    static boolean hasAny(Pokemon pokemon, List<? extends String> allowed) {
        for (ElementalType type : pokemon.getTypes()) {
            if (allowed.contains(type.getName().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** Block work uses the configured work radius, couriers their range, the rest the Pokemon's stats. */
    public int radius(Pokemon pokemon) {
        if (breaksBlocks()) {
            return PokeworkConfig.WORK_RADIUS.get();
        }
        if (this == COURIER) {
            return PokeworkConfig.COURIER_RANGE.get();
        }
        return Stats.radius(pokemon);
    }
}
