// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the one client, its world,
// player, connection and screen.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 screen;
    private class_634 connection;

    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public void method_1507(class_437 screen) { this.screen = screen; }
    public class_634 method_1562() { return connection; }

    /** Joins the server world as the given player; a server without the mods announces no channels. */
    public void join(class_3222 player, boolean serverHasMods) {
        field_1687 = new class_638(player.method_37908());
        field_1724 = new class_746(field_1687, player.method_5667());
        connection = new class_634(serverHasMods);
    }

    /** One client tick, as both loaders report it. */
    public void tick() {
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Post());
    }

    /**
     * A right-click on a block: the client's handlers first; unless they refused it, the click
     * goes to the server, whose handlers see it as the player's.
     */
    public void rightClickBlock(class_2338 pos) {
        if (click(field_1724, pos) == class_1269.FAIL) return;
        click(net.minecraft.server.MinecraftServer.running().player(field_1724.method_5667()), pos);
    }

    private static class_1269 click(class_1657 player, class_2338 pos) {
        class_1269 result = net.fabricmc.fabric.api.event.player.UseBlockCallback.EVENT.invoker()
                .interact(player, player.method_37908(), class_1268.field_5808, new class_3965(pos));
        var event = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(
                new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock(player, class_1268.field_5808, pos));
        if (event.isCanceled() && player.method_37908().method_8608()) return class_1269.FAIL;
        return result;
    }

    public void leave() {
        net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(connection, this);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent.LoggingOut());
        field_1687 = null;
        field_1724 = null;
        connection = null;
    }
}
