/*
 * Fabric server entry point. It gives FabricPlatform to the common init, registers the persistent
 * placed-block attachment, and registers payload types both ways. It routes incoming payloads to
 * Jobs and Pack, forwards server ticks, lifecycle events and block breaks to Pokework, and lets a
 * pending focus click take a block use on the server.
 */
package com.quanetia.pokework.fabric;

import com.quanetia.pokework.Pack;
import com.quanetia.pokework.PlacedBlocks;
import com.quanetia.pokework.Pokework;
import com.quanetia.pokework.job.Jobs;
import com.quanetia.pokework.net.JobPayloads;
import com.quanetia.pokework.net.OpenPack;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_2960;

public final class PokeworkFabric implements ModInitializer {
    /**
     * Saved through PlacedBlocks.CODEC so the set persists with its chunk. It is registered as
     * pokework:placed_blocks when the class loads, so it exists before FabricPlatform's chunk
     * calls can run.
     */
    static final AttachmentType<LongOpenHashSet> PLACED = AttachmentRegistry.<LongOpenHashSet>builder()
            .persistent(PlacedBlocks.CODEC)
            .initializer(LongOpenHashSet::new)
            .buildAndRegister(class_2960.method_60655("pokework", "placed_blocks"));

    @Override
    public void onInitialize() {
        // The platform goes in before any hook below can fire into code that uses it.
        Pokework.init(new FabricPlatform());

        // Payload types are registered before the receivers for them: four client-to-server and
        // one server-to-client (State).
        PayloadTypeRegistry.playC2S().register(JobPayloads.Start.TYPE, JobPayloads.Start.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(JobPayloads.Focus.TYPE, JobPayloads.Focus.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(JobPayloads.Stop.TYPE, JobPayloads.Stop.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(OpenPack.TYPE, OpenPack.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(JobPayloads.State.TYPE, JobPayloads.State.STREAM_CODEC);

        // Each receiver hands the sending player and payload to the job or pack logic.
        ServerPlayNetworking.registerGlobalReceiver(JobPayloads.Start.TYPE, (payload, ctx) -> Jobs.start(ctx.player(), payload));
        ServerPlayNetworking.registerGlobalReceiver(JobPayloads.Focus.TYPE, (payload, ctx) -> Jobs.focus(ctx.player(), payload));
        ServerPlayNetworking.registerGlobalReceiver(JobPayloads.Stop.TYPE, (payload, ctx) -> Jobs.stop(ctx.player(), payload));
        ServerPlayNetworking.registerGlobalReceiver(OpenPack.TYPE, (payload, ctx) -> Pack.openFor(ctx.player(), payload.pokemon()));

        ServerTickEvents.END_SERVER_TICK.register(Pokework::serverTick);
        ServerLifecycleEvents.SERVER_STARTING.register(server -> Pokework.serverStarting());
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> Pokework.serverStopping());

        // Every player block break reports its position to Pokework; the player and block entity
        // are ignored.
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> Pokework.blockBroken(level, pos));

        // Server side of a focus click: a main-hand click taken by a pending focus
        // ends the interaction here; any other click passes on.
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> !level.method_8608()
                && hand == class_1268.field_5808 && Jobs.takeFocusClick(player)
                ? class_1269.field_5814 : class_1269.field_5811);
    }
}
