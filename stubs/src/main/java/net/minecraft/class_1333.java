// Stand-in for Minecraft's LookControl (intermediary class_1333): remembers where the mob looks.
package net.minecraft;

public class class_1333 {
    private class_243 target;

    public void method_20248(double x, double y, double z) { target = new class_243(x, y, z); }
    public void method_6226(class_1297 entity, float yaw, float pitch) { target = entity.method_19538(); }
}
