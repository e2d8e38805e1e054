// Stand-in for Minecraft's Registry (intermediary class_2378); only named as a type here.
package net.minecraft;

public interface class_2378<T> {
}
