// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path (the mixins they list
// are applied by standin.MixinAgent before any game class loads), then calls the mods' main
// entrypoints and, for a client, their client ones. The config dir is ./config, or the
// standin.configDir system property.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_5250;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private static boolean launched;

    private FabricLoader() {}

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return Path.of(System.getProperty("standin.configDir", "config")); }

    /** Starts every mod once per run: main entrypoints, then client ones when this is a client. */
    public static synchronized void launch(boolean client) throws Exception {
        if (launched) return;
        launched = true;
        class_5250.NAMESPACES.add("minecraft");
        for (JsonObject mod : standin.ClassPath.json("fabric.mod.json")) {
            class_5250.NAMESPACES.add(mod.get("id").getAsString());
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (JsonElement main : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(main)).onInitialize();
            }
            if (client && entrypoints.has("client")) {
                for (JsonElement entry : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(entry)).onInitializeClient();
            }
        }
    }

    private static Object create(JsonElement entry) throws Exception {
        return Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance();
    }
}
