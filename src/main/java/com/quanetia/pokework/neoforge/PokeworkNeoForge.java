/*
 * Mod entry point for NeoForge. The constructor registers the placed-block chunk attachment on the
 * mod bus and installs NeoForgePlatform into Pokework. It then sends server tick, lifecycle and
 * block-break events to Pokework and, on a physical client, runs the client setup. Payloads are
 * registered when the mod bus fires RegisterPayloadHandlersEvent. Four client-to-server requests
 * (start, focus and stop a job, open a pack) run on the server thread. One server-to-client job
 * state update feeds ClientJobState.
 */
package com.quanetia.pokework.neoforge;

import com.quanetia.pokework.Pack;
import com.quanetia.pokework.PlacedBlocks;
import com.quanetia.pokework.Pokework;
import com.quanetia.pokework.job.Jobs;
import com.quanetia.pokework.net.ClientJobState;
import com.quanetia.pokework.net.JobPayloads;
import com.quanetia.pokework.net.OpenPack;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod("pokework")
public final class PokeworkNeoForge {

    // Per-chunk placed-block set, saved with the chunk when not empty.
    static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "pokework");

    /**
     * Each chunk's set starts empty from LongOpenHashSet::new and is written with
     * PlacedBlocks.CODEC. The predicate skips empty sets, so chunks with no placed blocks store no
     * entry.
     */
    static final Supplier<AttachmentType<LongOpenHashSet>> PLACED = ATTACHMENTS.register(
            "placed_blocks",
            () -> AttachmentType.<LongOpenHashSet>builder(LongOpenHashSet::new)
                    .serialize(PlacedBlocks.CODEC, set -> !set.isEmpty())
                    .build());

    public PokeworkNeoForge(IEventBus modBus) {
        // The deferred register has to join the mod bus during construction so that PLACED is
        // created when the attachment registry is built.
        ATTACHMENTS.register(modBus);
        // Pokework gets its platform before any of the listeners below can call into it.
        Pokework.init(new NeoForgePlatform());

        modBus.addListener(PokeworkNeoForge::registerPayloads);

        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, e -> Pokework.serverTick(e.getServer()));
        NeoForge.EVENT_BUS.addListener(ServerAboutToStartEvent.class, e -> Pokework.serverStarting());
        NeoForge.EVENT_BUS.addListener(ServerStoppingEvent.class, e -> Pokework.serverStopping());
        // BreakEvents on the game bus reach blockBroken, and that includes the ones
        // NeoForgePlatform.mayBreak posts for its helper player.
        NeoForge.EVENT_BUS.addListener(BlockEvent.BreakEvent.class, e ->
                Pokework.blockBroken(e.getLevel(), e.getPos()));

        // NeoForgeClient is only touched on the physical client, so its client-side imports are
        // not loaded on a dedicated server.
        if (FMLEnvironment.dist.isClient()) {
            NeoForgeClient.init();
        }
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // optional() so clients without the mod can still connect.
        PayloadRegistrar r = event.registrar("1").optional();

        // Handlers hop to the server thread before reading state/inventory or mutating world state.
        r.playToServer(JobPayloads.Start.TYPE, JobPayloads.Start.STREAM_CODEC, (payload, ctx) ->
                ctx.enqueueWork(() -> Jobs.start(ctx.player(), payload)));
        r.playToServer(JobPayloads.Focus.TYPE, JobPayloads.Focus.STREAM_CODEC, (payload, ctx) ->
                ctx.enqueueWork(() -> Jobs.focus(ctx.player(), payload)));
        r.playToServer(JobPayloads.Stop.TYPE, JobPayloads.Stop.STREAM_CODEC, (payload, ctx) ->
                ctx.enqueueWork(() -> Jobs.stop(ctx.player(), payload)));
        // OpenPack carries only the pokemon, which Pack.openFor receives together with the sending
        // player.
        r.playToServer(OpenPack.TYPE, OpenPack.STREAM_CODEC, (payload, ctx) ->
                ctx.enqueueWork(() -> Pack.openFor(ctx.player(), payload.pokemon())));

        // The client just records the pokemon and job from the server's state payload and sends
        // nothing back.
        r.playToClient(JobPayloads.State.TYPE, JobPayloads.State.STREAM_CODEC, (payload, ctx) ->
                ClientJobState.set(payload.pokemon(), payload.job()));
    }
}
