/*
 * Adds Pokéwork options to Cobblemon's interaction wheel and tracks a pending mining focus click,
 * but only when the server accepts the Start payload. A Pokémon with a job in ClientJobState gets
 * a stop option. Otherwise it gets one option per JobKind it allows, looked up among the loaded
 * entities. A pack option is always added. Choosing a block-breaking job arms a focus: clientTick
 * counts it down, and the next block right-click passed to rightClickedBlock sends it as a Focus
 * payload. init must run first, since every send goes through ClientPlatform.get().
 */
package com.quanetia.pokework.client;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent;
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.quanetia.pokework.job.JobKind;
import com.quanetia.pokework.net.ClientJobState;
import com.quanetia.pokework.net.JobPayloads;
import com.quanetia.pokework.net.OpenPack;

import java.util.UUID;

import kotlin.Unit;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_8710;

/**
 * Client-side wiring: adds the job, stop and pack options to Cobblemon's
 * interaction wheel and tracks a pending mining focus click.
 */
public final class ClientHooks {
    /**
     * A focus stays pending for 200 clientTick calls after a block-breaking job is chosen, unless
     * a click uses it sooner.
     */
    private static final int FOCUS_TICKS = 200;

    /**
     * Holds the id of the Pokémon waiting for a focus click, or null when none is pending. The
     * wheel action, clientTick, rightClickedBlock and disconnected all read or reset it.
     */
    private static UUID focusing;
    private static int focusTicks;

    private ClientHooks() {}

    /**
     * Builds a path in the pokework namespace, so "stop" becomes textures/gui/wheel_stop.png.
     */
    private static class_2960 icon(String name) {
        return class_2960.method_60655("pokework", "textures/gui/wheel_" + name + ".png");
    }

    /**
     * The platform is stored before subscribing because the wheel callbacks call
     * ClientPlatform.get() for every check and send.
     */
    public static void init(ClientPlatform platform) {
        ClientPlatform.HOLDER[0] = platform;
        CobblemonEvents.POKEMON_INTERACTION_GUI_CREATION.subscribe(Priority.NORMAL, ClientHooks::addOptions);
    }

    public static void clientTick() {
        // The counter drops before the test, so from 200 the 200th call reaches 0 and clears the
        // focus. The counter only moves while a focus is pending.
        if (focusing != null && --focusTicks <= 0) focusing = null;
    }

    public static void disconnected() {
        ClientJobState.clear();
        focusing = null;
    }

    /**
     * Returns true only when a pending focus took the click, so the caller can end the
     * interaction. Clearing it afterwards means one focus sends exactly one Focus payload.
     */
    public static boolean rightClickedBlock(class_2338 pos) {
        if (focusing == null) return false;
        send(new JobPayloads.Focus(focusing, pos));
        focusing = null;
        return true;
    }

    private static void addOptions(PokemonInteractionGUICreationEvent event) {
        // The check only asks about the Start payload type, so a server without it gets no
        // Pokéwork options at all, not even pack.
        if (!serverHas()) return;
        UUID id = event.getPokemonID();

        // A Pokémon with a known job is offered stop instead of job choices.
        if (ClientJobState.get(id) != null) {
            event.addFillingOption(option("stop", "pokework.wheel.stop", () -> send(new JobPayloads.Stop(id))));
        } else {
            Pokemon pokemon = findPokemon(id);
            // With no matching loaded entity, no job options appear; only pack is added.
            if (pokemon != null) {
                for (JobKind kind : JobKind.values()) {
                    if (!kind.allows(pokemon)) continue;
                    event.addFillingOption(option(kind.id(), "pokework.wheel." + kind.id(), () -> {
                        send(new JobPayloads.Start(id, kind.id()));
                        // Arming again replaces any earlier pending id and resets the countdown to
                        // the full 200.
                        if (kind.breaksBlocks()) {
                            focusing = id;
                            focusTicks = FOCUS_TICKS;
                            message(class_2561.method_43471("pokework.focus.hint"));
                        }
                    }));
                }
            }
        }
        event.addFillingOption(option("pack", "pokework.wheel.pack", () -> send(new OpenPack(id))));
    }

    private static InteractWheelOption option(String icon, String tooltip, Runnable action) {
        // The action runs after method_1507(null). Unit.INSTANCE is returned because the wheel
        // takes a Kotlin function.
        return new InteractWheelOption(icon(icon), null, true, tooltip, () -> null, () -> {
            class_310.method_1551().method_1507(null);
            action.run();
            return Unit.INSTANCE;
        });
    }

    /**
     * An entity matches if either its own id or its Pokémon's uuid equals the event id, and the
     * first match wins. Returns null when there is no level or no match.
     */
    private static Pokemon findPokemon(UUID id) {
        class_638 level = class_310.method_1551().field_1687;
        if (level == null) return null;
        for (class_1297 entity : level.method_18112()) {
            if (entity instanceof PokemonEntity p
                    && (p.method_5667().equals(id) || p.getPokemon().getUuid().equals(id))) {
                return p.getPokemon();
            }
        }
        return null;
    }

    private static void message(class_2561 text) {
        class_746 player = class_310.method_1551().field_1724;
        if (player != null) player.method_7353(text, true);
    }

    private static boolean serverHas() {
        return ClientPlatform.get().serverAccepts(JobPayloads.Start.TYPE);
    }

    private static void send(class_8710 payload) {
        ClientPlatform.get().sendToServer(payload);
    }
}
