// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): the client's
// connection; it knows which payload channels the server has (none when the server lacks the mods).
package net.minecraft;

public class class_634 {
    private final boolean serverHasMods;

    public class_634(boolean serverHasMods) { this.serverHasMods = serverHasMods; }

    public boolean hasChannel(class_8710.class_9154<?> type) { return serverHasMods && standin.Network.SERVER.has(type); }
}
