// Stand-in for Minecraft's SweetBerryBushBlock (intermediary class_3830).
package net.minecraft;

import java.util.List;

public class class_3830 extends class_2248 {
    public static final class_2769<Integer> field_17000 = class_2769.ofInt("age", 0, 3);

    public class_3830(String id) {
        super(id, 0, false, field_17000);
        this.opaque = false;
        this.item = new class_1747(this, "sweet_berries");
    }

    @Override List<class_1799> drops(class_2680 state, class_1799 tool) {
        int age = state.method_11654(field_17000);
        // Drops exactly age berries, 2 or 3, where Minecraft's loot table rolls a random count.
        return age < 2 ? List.of() : List.of(new class_1799(method_8389(), age));
    }
}
