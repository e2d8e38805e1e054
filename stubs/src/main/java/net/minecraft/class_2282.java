// Stand-in for Minecraft's CocoaBlock (intermediary class_2282).
package net.minecraft;

import java.util.List;

public class class_2282 extends class_2248 {
    public static final class_2769<Integer> field_10779 = class_2769.ofInt("age", 0, 2);

    public class_2282(String id) {
        super(id, 0.2f, false, field_10779);
        this.opaque = false;
        this.item = new class_1747(this, "cocoa_beans");
    }

    @Override List<class_1799> drops(class_2680 state, class_1799 tool) {
        return List.of(new class_1799(method_8389(), state.method_11654(field_10779) >= 2 ? 3 : 1));
    }
}
