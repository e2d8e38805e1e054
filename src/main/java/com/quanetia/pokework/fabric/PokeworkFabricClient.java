/*
 * Fabric client entry point that also acts as ClientPlatform, so ClientHooks sends and checks
 * payloads through Fabric client networking. It stores State updates in ClientJobState, which
 * decides stop versus job options on the wheel. It forwards client ticks and disconnects, and
 * sends main-hand block clicks to the pending focus.
 */
package com.quanetia.pokework.fabric;

import com.quanetia.pokework.client.ClientHooks;
import com.quanetia.pokework.client.ClientPlatform;
import com.quanetia.pokework.net.ClientJobState;
import com.quanetia.pokework.net.JobPayloads;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_8710;

public final class PokeworkFabricClient implements ClientModInitializer, ClientPlatform {
    @Override
    public void onInitializeClient() {
        // Passing this instance makes it the ClientPlatform for every later send and support
        // check.
        ClientHooks.init(this);

        ClientPlayNetworking.registerGlobalReceiver(JobPayloads.State.TYPE,
                (payload, ctx) -> ClientJobState.set(payload.pokemon(), payload.job()));

        ClientTickEvents.END_CLIENT_TICK.register(client -> ClientHooks.clientTick());
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientHooks.disconnected());

        // A main-hand right-click on a block completes a pending mining focus;
        // other clicks pass on.
        UseBlockCallback.EVENT.register((player, level, hand, hit) ->
                level.method_8608() && hand == class_1268.field_5808
                        && ClientHooks.rightClickedBlock(hit.method_17777())
                        ? class_1269.field_5812 : class_1269.field_5811);
    }

    @Override
    public void sendToServer(class_8710 payload) {
        ClientPlayNetworking.send(payload);
    }

    @Override
    public boolean serverAccepts(class_8710.class_9154<?> id) {
        // True only when the connected server has declared a receiver for this payload type.
        return ClientPlayNetworking.canSend(id);
    }
}
