// Stand-in for Minecraft's DimensionType (intermediary class_2874).
package net.minecraft;

public record class_2874(boolean comp_642, boolean fixedTime) {
    public boolean method_29960() { return fixedTime; }
}
