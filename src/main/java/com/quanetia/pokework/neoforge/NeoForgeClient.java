/*
 * Connects the client side of the shared ClientHooks layer to NeoForge. init gives ClientHooks
 * this ClientPlatform, then registers client tick, logout and block right-click listeners that
 * forward into ClientHooks. Outgoing payloads go through PacketDistributor. serverAccepts checks
 * the current connection's channels, so callers can tell whether the server handles a payload type
 * before sending it.
 */
package com.quanetia.pokework.neoforge;

import com.quanetia.pokework.client.ClientHooks;
import com.quanetia.pokework.client.ClientPlatform;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_8710;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

final class NeoForgeClient implements ClientPlatform {

    static void init() {
        // ClientHooks gets its platform before any listener is registered, so every forwarded call
        // below finds it set.
        ClientHooks.init(new NeoForgeClient());

        // Client per-tick drive.
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, e -> ClientHooks.clientTick());
        // Reset client state on disconnect.
        NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class, e -> ClientHooks.disconnected());

        // Only on the main hand so a single right-click doesn't fire twice.
        NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.RightClickBlock.class, e -> {
            if (!e.getLevel().method_8608()) return;
            if (e.getHand() != class_1268.field_5808) return;
            // When ClientHooks reports it handled the click, the event is cancelled with
            // field_5812 as the result, so the click goes no further.
            if (ClientHooks.rightClickedBlock(e.getPos())) {
                e.setCanceled(true);
                e.setCancellationResult(class_1269.field_5812);
            }
        });
    }

    @Override
    public void sendToServer(class_8710 payload) {
        PacketDistributor.sendToServer(payload);
    }

    @Override
    public boolean serverAccepts(class_8710.class_9154<?> type) {
        // With no connection, for example outside a world, the check returns false instead of
        // failing on null.
        class_634 connection = class_310.method_1551().method_1562();
        return connection != null && connection.hasChannel(type);
    }
}
