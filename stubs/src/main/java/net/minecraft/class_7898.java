// Stand-in for Minecraft's TaskTriggerer (intermediary class_7898); only named as types here.
package net.minecraft;

public class class_7898 {
    public static class class_7900<E> {
    }
}
