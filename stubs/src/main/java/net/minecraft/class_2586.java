// Stand-in for Minecraft's BlockEntity (intermediary class_2586).
package net.minecraft;

public class class_2586 {
    protected final class_2338 pos;
    protected class_1937 world;

    public class_2586(class_2338 pos, class_2680 state) { this.pos = pos; }

    public class_2338 method_11016() { return pos; }
    /**
     * Does nothing here, unlike Minecraft, which marks the chunk as needing a save.
     */
    public void method_5431() {}
    public void tick() {}
}
