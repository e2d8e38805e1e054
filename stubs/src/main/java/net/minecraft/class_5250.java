// Stand-in for Minecraft's MutableText (intermediary class_5250).
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class class_5250 implements class_2561 {
    /** Namespaces whose assets/NS/lang/en_us.json is read; the loaders add each mod's id. */
    public static final Set<String> NAMESPACES = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private static final Set<String> LOADED = new java.util.HashSet<>();

    private final String key;
    private final String literal;
    private final Object[] args;

    class_5250(String key, String literal, Object... args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray();
        String format = language().get(key);
        // String.format can throw on a bad format or missing argument, where Minecraft's
        // translatable text falls back to the raw translation.
        return format == null ? key : String.format(format, shown);
    }

    @Override public String toString() { return getString(); }

    private static synchronized Map<String, String> language() {
        for (String ns : NAMESPACES) {
            if (LOADED.add(ns)) {
                for (var json : standin.ClassPath.json("assets/" + ns + "/lang/en_us.json")) {
                    json.entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
        return LANGUAGE;
    }
}
