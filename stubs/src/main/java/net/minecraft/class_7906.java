// Stand-in for Minecraft's MemoryQueryResult (intermediary class_7906); only named as a type here.
package net.minecraft;

public class class_7906<F, Value> {
}
