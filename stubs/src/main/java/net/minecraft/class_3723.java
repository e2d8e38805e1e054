// Stand-in for Minecraft's SmokerBlockEntity (intermediary class_3723).
package net.minecraft;

public class class_3723 extends class_2609 {
    public class_3723(class_2338 pos, class_2680 state) { super(pos, state); }

    @Override class_3956<class_1874> type() { return class_3956.field_17548; }
}
