// Stand-in for Minecraft's WalkTarget (intermediary class_4142).
package net.minecraft;

public record class_4142(class_243 pos, float speed, int completionRange) {
}
