package com.quanetia.pokework.neoforge;

import com.quanetia.pokework.client.ClientHooks;
import com.quanetia.pokework.client.ClientPlatform;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

final class NeoForgeClient implements ClientPlatform {

    static void init() {
        ClientHooks.init(new NeoForgeClient());

        // Client per-tick drive.
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, e -> ClientHooks.clientTick());
        // Reset client state on disconnect.
        NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class, e -> ClientHooks.disconnected());

        // Only on the main hand so a single right-click doesn't fire twice.
        NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.RightClickBlock.class, e -> {
            if (!e.getLevel().isClientSide()) return;
            if (e.getHand() != InteractionHand.MAIN_HAND) return;
            if (ClientHooks.rightClickedBlock(e.getPos())) {
                e.setCanceled(true);
                e.setCancellationResult(InteractionResult.SUCCESS);
            }
        });
    }

    @Override
    public void sendToServer(CustomPacketPayload payload) {
        PacketDistributor.sendToServer(payload);
    }

    @Override
    public boolean serverAccepts(CustomPacketPayload.Type<?> type) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        return connection != null && connection.hasChannel(type);
    }
}
