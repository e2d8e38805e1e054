// Stand-in for Minecraft's ParticleTypes (intermediary class_2398).
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11240 = new class_2400();
    public static final class_2400 field_11202 = new class_2400();
    public static final class_2400 field_11211 = new class_2400();
    public static final class_2396<class_2388> field_11217 = new class_2396<>();
    public static final class_2400 field_23114 = new class_2400();
    public static final class_2400 field_28013 = new class_2400();
    public static final class_2400 field_43379 = new class_2400();

    private class_2398() {}
}
