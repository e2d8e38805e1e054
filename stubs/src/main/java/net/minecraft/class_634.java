// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): the client's
// connection; NeoForge asks it which payload channels the server has.
package net.minecraft;

public class class_634 {
    public boolean hasChannel(class_8710.class_9154<?> type) { return standin.Network.SERVER.has(type); }
}
