// Stand-in for Minecraft's FarmlandBlock (intermediary class_2344).
package net.minecraft;

public class class_2344 extends class_2248 {
    public static final class_2769<Integer> field_11009 = class_2769.ofInt("moisture", 0, 7);

    public class_2344(String id) {
        super(id, 0.6f, false, field_11009);
        // Its item is dirt's, not a farmland item.
        this.item = class_2246.DIRT.method_8389();
    }
}
