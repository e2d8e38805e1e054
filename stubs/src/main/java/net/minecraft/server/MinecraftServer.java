// Stand-in for Minecraft's MinecraftServer: one overworld and its players. Start, tick and stop fire
// what both loaders fire there (Fabric API's lifecycle and tick events, NeoForge's server events).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private static MinecraftServer running;

    private final class_3218 overworld = new class_3218(this);
    private final List<class_3222> players = new ArrayList<>();

    public static MinecraftServer running() { return running; }

    /**
     * Only the overworld exists here, so other keys give null; Minecraft also loads the nether and
     * the end.
     */
    public class_3218 method_3847(class_5321<class_1937> key) { return key.equals(class_1937.OVERWORLD) ? overworld : null; }
    public class_3218 overworld() { return overworld; }

    public class_3222 player(UUID id) {
        for (class_3222 p : players) if (p.method_5667().equals(id)) return p;
        return null;
    }

    public class_3222 join(UUID id, double x, double y, double z) {
        class_3222 player = new class_3222(overworld, id);
        player.method_24203(x, y, z);
        overworld.spawn(player);
        players.add(player);
        return player;
    }

    public void start() {
        running = this;
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent());
    }

    /**
     * Fires only end-of-tick events; Minecraft also fires START_SERVER_TICK and NeoForge's Pre
     * event first.
     */
    public void tick() {
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
        running = null;
    }
}
