// Stand-in for Minecraft's AttachedStemBlock (intermediary class_2195): a stem facing the fruit it grew.
package net.minecraft;

public class class_2195 extends class_2248 {
    public static final class_2769<class_2350> field_9873 = class_2769.ofHorizontal("facing");

    public class_2195(String id) {
        super(id, 0, false, field_9873);
        this.opaque = false;
    }
}
