/*
 * Connects the loader to the mod's logic. init must run before anything calls Platform.get(),
 * since it fills the single HOLDER slot; it then loads the config and subscribes release, recall
 * and spawn handlers to Cobblemon events. The other static methods are lifecycle and block-break
 * hooks that forward to Jobs, PokeworkConfig and PlacedBlocks.
 */
package com.quanetia.pokework;

import com.quanetia.pokework.job.Jobs;

public final class Pokework {
    public static final String MODID = "pokework";
    public static final org.slf4j.Logger LOGGER = com.mojang.logging.LogUtils.getLogger();

    private Pokework() {}

    public static void init(Platform platform) {
        Platform.HOLDER[0] = platform; // install the static loader-entry accessor
        PokeworkConfig.load();
        com.cobblemon.mod.common.api.events.CobblemonEvents.POKEMON_RELEASED_EVENT_PRE.subscribe(
            com.cobblemon.mod.common.api.Priority.LOWEST, Pack::onRelease);
        com.cobblemon.mod.common.api.events.CobblemonEvents.POKEMON_RECALL_PRE.subscribe(
            com.cobblemon.mod.common.api.Priority.LOWEST, e -> Jobs.onRecalled(e.getOldEntity()));
        // A spawn is cancelled whenever Jobs.repels returns true for its world and position.
        com.cobblemon.mod.common.api.events.CobblemonEvents.POKEMON_ENTITY_SPAWN.subscribe(
            com.cobblemon.mod.common.api.Priority.NORMAL, e -> { if (Jobs.repels(e.getWorld(), e.getPosition())) e.cancel(); });
    }

    public static void serverStarting() { PokeworkConfig.load(); }
    public static void serverTick(net.minecraft.server.MinecraftServer server) { Jobs.tick(server); }
    public static void serverStopping() { Jobs.clear(); }

    public static void blockBroken(net.minecraft.class_1936 level, net.minecraft.class_2338 pos) {
        if (!level.method_8608()) PlacedBlocks.forget(level, pos);
    }
}
