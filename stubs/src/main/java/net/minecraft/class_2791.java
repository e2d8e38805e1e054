// Stand-in for Minecraft's Chunk (intermediary class_2791).
package net.minecraft;

public abstract class class_2791 {
    public final class_1923 pos;
    private boolean needsSaving;

    protected class_2791(class_1923 pos) { this.pos = pos; }

    public void method_12008(boolean needsSaving) { this.needsSaving = needsSaving; }
}
