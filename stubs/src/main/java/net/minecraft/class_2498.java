// Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498).
package net.minecraft;

public record class_2498(class_3414 method_10596, class_3414 method_10598) {
    public static final class_2498 DEFAULT = new class_2498(new class_3414("hit"), new class_3414("place"));
}
