// Stand-in for Minecraft's Random (intermediary class_5819).
package net.minecraft;

public class class_5819 {
    private final java.util.Random random;

    public class_5819(long seed) { random = new java.util.Random(seed); }

    public int method_43048(int bound) { return random.nextInt(bound); }
}
