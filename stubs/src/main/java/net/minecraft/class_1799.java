// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and its enchantments.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_2960, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == null || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? null : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public int method_7914() { return item == null ? 64 : item.maxCount; }
    public void setCount(int count) { if (this != field_8037) this.count = count; }
    public void method_7934(int amount) { setCount(count - amount); }

    public class_1799 method_46651(int count) {
        if (method_7960() || count <= 0) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.enchantments.putAll(enchantments);
        return copy;
    }
    public class_1799 method_7972() { return method_46651(count); }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.put(enchantment.key().method_29177(), level);
    }

    /** Whether this tool may take the block's drops: it mines the block's kind at its needed tier. */
    boolean canHarvest(class_2680 state) {
        if (method_7960() || item.mines == null || !state.method_26164(item.mines)) return false;
        int needed = state.method_26164(class_3481.field_33717) ? 3 : state.method_26164(class_3481.field_33718) ? 2
                : state.method_26164(class_3481.field_33719) ? 1 : 0;
        return item.tier >= needed;
    }

    public static boolean method_7984(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        // Compares only enchantments, where Minecraft compares every component, such as names and
        // damage.
        return method_7984(a, b) && a.enchantments.equals(b.enchantments);
    }

    /**
     * Ignores the registries, which Minecraft uses to encode item and component ids.
     */
    public class_2520 method_57376(class_7225.class_7874 registries, class_2520 into) {
        class_2487 nbt = (class_2487) into;
        nbt.putString("id", item.id.toString());
        nbt.putInt("count", count);
        class_2487 ench = new class_2487();
        enchantments.forEach((id, level) -> ench.putInt(id.toString(), level));
        // Minecraft stores enchantments inside a components compound, not under a top-level
        // enchantments key.
        if (!enchantments.isEmpty()) nbt.method_10566("enchantments", ench);
        return nbt;
    }

    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        class_1792 item = class_1792.get(class_2960.parse(nbt.getString("id")));
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, nbt.getInt("count"));
        if (nbt.method_10580("enchantments") instanceof class_2487 ench) {
            for (String id : ench.keys()) stack.enchantments.put(class_2960.parse(id), ench.getInt(id));
        }
        return stack;
    }

    @Override public String toString() { return method_7960() ? "empty" : count + " " + item; }
}
