// Stand-in for Minecraft's LeavesBlock (intermediary class_2397): leaves placed by a player are persistent.
package net.minecraft;

import java.util.List;

public class class_2397 extends class_2248 {
    public static final class_2769<Boolean> field_11200 = class_2769.ofBoolean("persistent");

    public class_2397(String id) {
        super(id, 0.2f, false, field_11200);
        this.opaque = false;
    }

    @Override List<class_1799> drops(class_2680 state, class_1799 tool) { return List.of(); }
}
