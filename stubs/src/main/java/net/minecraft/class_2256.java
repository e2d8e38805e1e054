// Stand-in for Minecraft's Fertilizable (intermediary class_2256): a plant that can be grown on.
package net.minecraft;

public interface class_2256 {
}
