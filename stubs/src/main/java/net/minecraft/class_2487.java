// Stand-in for Minecraft's NbtCompound (intermediary class_2487): named values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public void method_10551(String key) { values.remove(key); }
    public class_2520 method_10566(String key, class_2520 value) { values.put(key, value); return value; }
    /**
     * Bytes, strings and ints are stored raw and give null here, unlike Minecraft, where get
     * returns their element.
     */
    public class_2520 method_10580(String key) { return values.get(key) instanceof class_2520 e ? e : null; }
    public void method_10567(String key, byte value) { values.put(key, value); }
    public byte method_10571(String key) { return values.get(key) instanceof Number n ? n.byteValue() : 0; }
    public void putString(String key, String value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void putInt(String key, int value) { values.put(key, value); }
    public java.util.Set<String> keys() { return values.keySet(); }
    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    /** The list under the key, or an empty one; the type argument is kept for the callers' shape. */
    public class_2499 method_10554(String key, int type) {
        return values.get(key) instanceof class_2499 l ? l : new class_2499();
    }
}
