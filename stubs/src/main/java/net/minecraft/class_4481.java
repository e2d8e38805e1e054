// Stand-in for Minecraft's BeehiveBlock (intermediary class_4481), bee nests included.
package net.minecraft;

public class class_4481 extends class_2248 {
    public static final class_2769<Integer> field_20420 = class_2769.ofInt("honey_level", 0, 5);

    public class_4481(String id) {
        super(id, 0.3f, false, field_20420);
    }
}
