// Stand-in for Minecraft's FluidState (intermediary class_3610).
package net.minecraft;

public record class_3610(class_3611 fluid, boolean still) {
    public boolean method_33659(class_3611 f) { return fluid == f && still; }
}
