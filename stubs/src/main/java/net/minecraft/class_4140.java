// Stand-in for Minecraft's MemoryModuleType (intermediary class_4140).
package net.minecraft;

public final class class_4140<U> {
    public static final class_4140<class_4142> field_18445 = new class_4140<>();
}
