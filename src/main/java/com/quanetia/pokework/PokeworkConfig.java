/*
 * Holds the mod's settings as a static registry of typed Value objects, each created through
 * value() or types(), which appends it to VALUES in declaration order. load() first writes every
 * default into pokework.json if the file does not exist yet, then parses the file and has each
 * Value read its own key again. A key that is missing, null or of the wrong shape leaves that
 * setting at its default, and a malformed file leaves all of them at their defaults. Callers read
 * settings through get(), so they see the defaults until load() has run. levelFor turns a tool
 * tier into the Pokémon level it needs, using TIER_LEVELS.
 */
package com.quanetia.pokework;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * The mod's settings, kept as one JSON file, pokework.json, in the loader's config dir. Which
 * elemental types may do each job follows the move the job animates with.
 */
public final class PokeworkConfig {
    /**
     * Pretty printing writes the file with two-space indentation and one list entry per line, for
     * example "cook_types": [ then "fire" on its own line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * VALUES must be declared and set before the Value fields below. Their initializers call
     * value(), which adds to this list during static initialization, so a later declaration would
     * still be null at that point.
     */
    private static final List<Value<?>> VALUES = new ArrayList<>();

    /**
     * Each *_types setting is a JSON array of elemental type names. The second and later arguments
     * to types() are its default entries.
     */
    public static final Value<List<? extends String>> CHOP_TYPES = types("chop_types", "fighting");
    public static final Value<List<? extends String>> MINE_TYPES = types("mine_types", "rock", "steel");
    public static final Value<List<? extends String>> DIG_TYPES = types("dig_types", "ground");
    public static final Value<List<? extends String>> COURIER_TYPES = types("courier_types", "flying");
    public static final Value<List<? extends String>> COOK_TYPES = types("cook_types", "fire");
    public static final Value<List<? extends String>> WATER_TYPES = types("water_types", "water");
    public static final Value<List<? extends String>> HARVEST_TYPES = types("harvest_types", "bug");
    public static final Value<List<? extends String>> PLANT_TYPES = types("plant_types", "grass");
    public static final Value<List<? extends String>> HAUL_TYPES = types("haul_types", "normal");
    public static final Value<List<? extends String>> GUARD_DAY_TYPES = types("guard_day_types", "electric");
    public static final Value<List<? extends String>> GUARD_NIGHT_TYPES = types("guard_night_types", "dark");
    public static final Value<List<? extends String>> REPEL_TYPES = types("repel_types", "ghost");
    public static final Value<List<? extends String>> FREEZE_TYPES = types("freeze_types", "ice");
    public static final Value<List<? extends String>> BLOOM_TYPES = types("bloom_types", "fairy");

    /** Blocks around the anchor that block work scans, sideways and up or down. */
    public static final Value<Integer> WORK_RADIUS = value("work_radius", 8, Integer.class);
    /**
     * WORK_HEIGHT is the vertical half of the scan box described on WORK_RADIUS: 4 blocks up or
     * down by default.
     */
    public static final Value<Integer> WORK_HEIGHT = value("work_height", 4, Integer.class);
    /** How far a courier looks for workers to collect from. */
    public static final Value<Integer> COURIER_RANGE = value("courier_range", 24, Integer.class);
    /** How far from its anchor a courier looks for a chest. */
    public static final Value<Integer> TEND_RADIUS = value("tend_radius", 10, Integer.class);
    public static final Value<Integer> GIVE_UP_SECONDS = value("give_up_seconds", 15, Integer.class);
    public static final Value<Boolean> SKIP_PLACED_BLOCKS = value("skip_placed_blocks", true, Boolean.class);
    public static final Value<Boolean> SKIP_STRUCTURES = value("skip_structures", true, Boolean.class);
    public static final Value<Integer> MAX_TREE_LOGS = value("max_tree_logs", 256, Integer.class);
    public static final Value<Boolean> NATURAL_TREES_ONLY = value("natural_trees_only", true, Boolean.class);
    public static final Value<Integer> COOK_BURN_SECONDS = value("cook_burn_seconds", 30, Integer.class);
    public static final Value<Double> GUARD_DAMAGE = value("guard_damage", 4.0, Double.class);
    public static final Value<Integer> GUARD_MAX_TARGET_HEALTH = value("guard_max_target_health", 40, Integer.class);
    /** Extra growth ticks a watering pass gives, at most one per growing crop. */
    public static final Value<Integer> WATER_GROWTH_TICKS = value("water_growth_ticks", 4, Integer.class);
    /** The Pokémon level that tool tiers 1 to 4 (stone, iron, diamond, netherite) need. */
    static final Value<List<Integer>> TIER_LEVELS = value("tier_levels", List.of(15, 30, 50, 75),
            TypeToken.getParameterized(List.class, Integer.class).getType());
    /**
     * Package-private, like the Area record it holds. ProtectedAreas reads it, and each entry is
     * read from an object with name, dimension, from and to. The empty default is written as
     * "protected_areas": [].
     */
    static final Value<List<ProtectedAreas.Area>> PROTECTED_AREAS = value("protected_areas", List.of(),
            TypeToken.getParameterized(List.class, ProtectedAreas.Area.class).getType());

    private PokeworkConfig() {}

    /** One setting: its key in the file, its default and its current value. */
    public static final class Value<T> {
        /**
         * The key names the setting both when writing defaults and when reading the file.
         */
        private final String key;
        private final T defaultValue;
        /**
         * The full generic type, for example List<Integer> built through TypeToken, so Gson
         * creates elements of the right class rather than a raw list whose numbers come back as
         * doubles.
         */
        private final Type type;
        /**
         * Starts at the default, so get() returns the default before load() runs. read() then
         * replaces it.
         */
        private T value;

        private Value(String key, T defaultValue, Type type) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.type = type;
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        /**
         * read() resets to the default first. A key that was removed from the file between two
         * loads in the same JVM then falls back, instead of keeping the value from the earlier
         * load.
         */
        private void read(JsonObject json) {
            value = defaultValue;
            if (!json.has(key)) return;
            try {
                T read = GSON.fromJson(json.get(key), type);
                // Gson gives null for a JSON null, so "work_radius": null keeps the default of 8.
                if (read != null) value = read;
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                Pokework.LOGGER.warn("pokework.json: {} is unreadable, keeping {}", key, defaultValue);
            }
        }
    }

    /**
     * The only place a Value is created, so every setting that is declared is both written and
     * read by load().
     */
    private static <T> Value<T> value(String key, T defaultValue, Type type) {
        Value<T> value = new Value<>(key, defaultValue, type);
        VALUES.add(value);
        return value;
    }

    /**
     * List.of makes an unmodifiable default. For example, types("mine_types", "rock", "steel")
     * defaults to ["rock", "steel"].
     */
    private static Value<List<? extends String>> types(String key, String... types) {
        return value(key, List.of(types), TypeToken.getParameterized(List.class, String.class).getType());
    }

    /** Reads pokework.json, or writes it with the defaults when it is missing. */
    public static void load() {
        // The file lives under the config directory that the Platform implementation reports.
        Path file = Platform.get().configDir().resolve("pokework.json");
        try {
            // Defaults are written only when the file is absent, and an existing file is never
            // rewritten. A key that is missing from an older file is therefore not added to it,
            // though read() still gives it its default.
            if (Files.notExists(file)) {
                JsonObject defaults = new JsonObject();
                for (Value<?> value : VALUES) {
                    // Each default is serialized with its declared Type. JsonObject keeps
                    // insertion order, so the keys appear in VALUES order.
                    defaults.add(value.key, GSON.toJsonTree(value.defaultValue, value.type));
                }
                // The config directory may not exist yet on a first start.
                Files.createDirectories(file.getParent());
                try (Writer out = Files.newBufferedWriter(file)) {
                    GSON.toJson(defaults, out);
                }
            }
            JsonElement json;
            try (Reader in = Files.newBufferedReader(file)) {
                json = JsonParser.parseReader(in);
            } catch (JsonParseException e) {
                Pokework.LOGGER.warn("pokework.json is unreadable, using the defaults", e);
                json = new JsonObject();
            }
            // A top-level value that is not an object, such as an array, is treated like an empty
            // object, so every setting takes its default.
            JsonObject settings = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            for (Value<?> value : VALUES) {
                value.read(settings);
            }
        } catch (IOException e) {
            // Failures to create, write or read the file leave load() as an unchecked exception.
            throw new UncheckedIOException(e);
        }
    }

    /** The Pokémon level a tool of this tier (1 to 4) needs. */
    public static int levelFor(int tier) {
        // Tiers are 1-based, so tier 2 reads index 1, which is 30 with the defaults. A tier below
        // 1, or above the number of configured entries, throws IndexOutOfBoundsException.
        return TIER_LEVELS.get().get(tier - 1);
    }
}
