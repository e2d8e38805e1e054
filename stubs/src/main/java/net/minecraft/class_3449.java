// Stand-in for Minecraft's StructureStart (intermediary class_3449): an empty one.
package net.minecraft;

public class class_3449 {
    public boolean method_16657() { return false; }
}
