package com.quanetia.pokework;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.Host;

/** A game started from the mod's Fabric entry for each test, and small helpers the tests share. */
public abstract class GameTest {
    protected Host host;

    protected Host launch() throws Exception {
        return Host.fabric();
    }

    @BeforeEach
    protected final void startGame() throws Exception {
        host = launch();
    }

    @AfterEach
    protected final void stopGame() {
        host.close();
    }

    /** Stops the server and starts a new one, which reads the config again. */
    protected final void restart() throws Exception {
        host.close();
        host = launch();
    }

    /** The mod's config file in the loader's config dir. */
    protected static java.nio.file.Path configFile() {
        return java.nio.file.Path.of(System.getProperty("standin.configDir", "config"), "pokework.json");
    }

    /** A Pokémon named Mon, with stats of 100. */
    protected static Pokemon mon(int level, String... types) {
        return new Pokemon("Mon", level, 100, 100, 100, types);
    }

    /** How many of the item the inventory holds. */
    protected static int count(class_1263 inventory, class_1792 item) {
        int n = 0;
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (inventory.method_5438(i).method_7909() == item) n += inventory.method_5438(i).method_7947();
        }
        return n;
    }

    protected static int count(Pokemon pokemon, class_1792 item) {
        return count(Pack.load(pokemon, net.minecraft.class_5455.INSTANCE), item);
    }

    protected static class_1263 chest(class_3218 world, class_2338 pos) {
        return ((standin.ContainerBlockEntity) world.method_8321(pos)).inventory;
    }
}
