// The stand-in host: what the game and a player do around the mod. It starts the mod the way a
// loader does, runs a server with one player whose client has joined, and does the player's part:
// the interaction wheel, recall and release, spawns of wild Pokémon, ticks.
package standin;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.entity.SpawnEvent;
import com.cobblemon.mod.common.api.events.pokemon.PokemonRecallEvent;
import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent;
import com.cobblemon.mod.common.api.events.storage.ReleasePokemonEvent;
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import java.util.List;
import java.util.UUID;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;

public final class Host implements AutoCloseable {
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = server.overworld();
    public final class_310 client = class_310.method_1551();
    public final class_3222 player;

    private Host() {
        server.start();
        player = server.join(UUID.randomUUID(), 0.5, 0, 0.5);
        client.join(player, true);
    }

    /** Starts the mods through Fabric's entrypoints, main and client, then a game. */
    public static Host fabric() throws Exception {
        FabricLoader.launch(true);
        return new Host();
    }

    /** Starts the mods as NeoForge does on a client, then a game. */
    public static Host neoForge() throws Exception {
        FMLLoader.launch(Dist.CLIENT);
        return new Host();
    }

    /** Sends out a Pokémon owned by the player: name, level, attack, special attack, speed, types. */
    public PokemonEntity sendOut(Pokemon pokemon, double x, double y, double z) {
        pokemon.setOwnerUUID(player.method_5667());
        return spawn(pokemon, x, y, z);
    }

    public PokemonEntity spawn(Pokemon pokemon, double x, double y, double z) {
        PokemonEntity entity = new PokemonEntity(world, pokemon);
        entity.method_24203(x, y, z);
        world.spawn(entity);
        return entity;
    }

    /** A wild Pokémon spawns unless a spawn listener cancels it; true when it spawned. */
    public boolean spawnWild(Pokemon pokemon, class_2338 pos) {
        PokemonEntity entity = new PokemonEntity(world, pokemon);
        entity.method_24203(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        if (CobblemonEvents.POKEMON_ENTITY_SPAWN.post(new SpawnEvent<>(entity, world, pos)).isCanceled()) return false;
        world.spawn(entity);
        return true;
    }

    /** The player opens the interaction wheel on the entity: the options it shows. */
    public List<InteractWheelOption> wheel(PokemonEntity entity) {
        return CobblemonEvents.POKEMON_INTERACTION_GUI_CREATION.post(new PokemonInteractionGUICreationEvent(entity.method_5667())).getOptions();
    }

    /** The names of the wheel's options, from their icons. */
    public List<String> wheelNames(PokemonEntity entity) {
        return wheel(entity).stream().map(o -> o.iconResource().path().replaceAll(".*wheel_|\\.png", "")).toList();
    }

    /** Opens the wheel and presses the named option. */
    public void press(PokemonEntity entity, String name) {
        wheel(entity).stream().filter(o -> o.iconResource().path().endsWith("wheel_" + name + ".png")).findFirst()
                .orElseThrow(() -> new IllegalStateException("no wheel option " + name)).onPress().invoke();
    }

    public void recall(PokemonEntity entity) {
        CobblemonEvents.POKEMON_RECALL_PRE.post(new PokemonRecallEvent.Pre(entity.getPokemon(), entity));
        entity.method_31472();
    }

    public void release(PokemonEntity entity) {
        CobblemonEvents.POKEMON_RELEASED_EVENT_PRE.post(new ReleasePokemonEvent.Pre(player, entity.getPokemon()));
        entity.method_31472();
    }

    public void set(class_2338 pos, class_2248 block) { world.method_8652(pos, block.method_9564(), 3); }

    /** Runs game ticks, server then client. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
    }

    @Override public void close() {
        client.leave();
        server.stop();
    }
}
