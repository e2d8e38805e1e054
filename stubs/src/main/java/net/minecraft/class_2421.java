// Stand-in for Minecraft's NetherWartBlock (intermediary class_2421).
package net.minecraft;

import java.util.List;

public class class_2421 extends class_2248 {
    public static final class_2769<Integer> field_11306 = class_2769.ofInt("age", 0, 3);

    public class_2421(String id) {
        super(id, 0, false, field_11306);
        this.opaque = false;
    }

    @Override List<class_1799> drops(class_2680 state, class_1799 tool) {
        // Ripe gives a fixed 3, where Minecraft gives 2 to 4.
        return List.of(new class_1799(method_8389(), state.method_11654(field_11306) >= 3 ? 3 : 1));
    }
}
