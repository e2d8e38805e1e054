// Stand-in for Minecraft's BlockStateParticleEffect (intermediary class_2388).
package net.minecraft;

public record class_2388(class_2396<class_2388> type, class_2680 state) implements class_2394 {
}
