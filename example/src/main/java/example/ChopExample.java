package example;

import com.cobblemon.mod.common.pokemon.Pokemon;
import com.quanetia.pokework.Pack;

import net.minecraft.class_2246;
import net.minecraft.class_2338;

import standin.Host;

/**
 * Starts the mod on the stand-ins through its Fabric entrypoints, with a player and a fighting
 * Pokémon beside a small tree; the player presses CHOP on the wheel, and the game runs until the
 * tree is in the Pokémon's pack.
 */
public final class ChopExample {
    public static void main(String[] args) throws Exception {
        try (Host host = Host.fabric()) {
            for (int y = 0; y < 4; y++) host.set(new class_2338(3, y, 3), class_2246.OAK_LOG);
            host.set(new class_2338(3, 4, 3), class_2246.OAK_LEAVES);
            var pokemon = host.sendOut(new Pokemon("Machop", 30, 80, 35, 35, "fighting"), 0.5, 0, 0.5);

            System.out.println("Wheel: " + host.wheelNames(pokemon));
            host.press(pokemon, "chop");
            host.tick(600);

            host.client.field_1724.actionBar.forEach(m -> System.out.println("Client: " + m));
            host.player.actionBar.forEach(m -> System.out.println("Server: " + m));
            var pack = Pack.load(pokemon.getPokemon(), host.world.method_30349());
            for (int i = 0; i < pack.method_5439(); i++) {
                if (!pack.method_5438(i).method_7960()) System.out.println("Pack slot " + i + ": " + pack.method_5438(i));
            }
            System.out.println("Tree left standing: " + host.world.method_8320(new class_2338(3, 0, 3)));
        }
    }
}
