// Stand-in for Minecraft's Text (intermediary class_2561): translatable or literal text, rendered
// through the language files on the class path.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43471(String key) { return new class_5250(key, null); }

    static class_5250 method_43469(String key, Object... args) { return new class_5250(key, null, args); }

    static class_5250 method_43470(String literal) { return new class_5250(null, literal); }

    /** The text as a player reads it. */
    String getString();
}
