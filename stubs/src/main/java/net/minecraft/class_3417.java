// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the stand-in plays no sound.
package net.minecraft;

public final class class_3417 {
    /**
     * These ids are short labels, not the namespaced ids Minecraft gives its sounds.
     */
    public static final class_3414 field_14737 = new class_3414("water");
    public static final class_3414 field_14843 = new class_3414("freeze");
    public static final class_3414 field_15013 = new class_3414("fire");
    public static final class_3414 field_15197 = new class_3414("item_pickup");
    public static final class_3414 field_26980 = new class_3414("bloom");
    public static final class_3414 field_34376 = new class_3414("courier_pickup");

    private class_3417() {}
}
