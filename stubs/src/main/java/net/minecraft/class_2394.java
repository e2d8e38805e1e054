// Stand-in for Minecraft's ParticleEffect (intermediary class_2394): the stand-in draws no particles.
package net.minecraft;

public interface class_2394 {
}
