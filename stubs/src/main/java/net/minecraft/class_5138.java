// Stand-in for Minecraft's StructureAccessor (intermediary class_5138): the stand-in world has no structures.
package net.minecraft;

import java.util.function.Predicate;

public class class_5138 {
    public class_3449 method_41413(class_2338 pos, Predicate<Object> predicate) { return new class_3449(); }
}
