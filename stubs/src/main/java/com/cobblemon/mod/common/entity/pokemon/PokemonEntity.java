// Stand-in for Cobblemon's PokemonEntity: a sent-out Pokémon in a world. Each tick it asks
// MoveToOwnerTask whether to walk back to a far owner, and walks back when it says so.
package com.cobblemon.mod.common.entity.pokemon;

import com.bedrockk.molang.Expression;
import com.cobblemon.mod.common.entity.pokemon.ai.tasks.MoveToOwnerTask;
import com.cobblemon.mod.common.pokemon.Pokemon;
import net.minecraft.class_1321;
import net.minecraft.class_1408;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4142;

public class PokemonEntity extends class_1321 {
    private static final Expression TRUE = () -> 1, TELEPORT = () -> 32, MAX_DISTANCE = () -> 12, SPEED = () -> 1, RANGE = () -> 3;

    private final Pokemon pokemon;
    public boolean battling;

    public PokemonEntity(class_3218 world, Pokemon pokemon) {
        super(world, 0.8f, 0.8f, 20, class_4140.field_18445);
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() { return pokemon; }
    public boolean isBattling() { return battling; }
    public class_1408 getNavigation() { return method_5942(); }

    @Override public void method_5773() {
        super.method_5773();
        // Runs the check straight from the tick and ignores the teleport distance, so the entity
        // only walks; Cobblemon's task runs in the brain and teleports it past that distance.
        if (world instanceof class_3218 server
                && MoveToOwnerTask.create$lambda$0$0$0(TRUE, TELEPORT, MAX_DISTANCE, SPEED, RANGE, null, null, server, this, server.method_8510())) {
            class_243 to = pokemon.getOwnerPlayer().method_19538();
            method_18868().method_18878(class_4140.field_18445, new class_4142(to, (float) SPEED.evaluate(), (int) RANGE.evaluate()));
            getNavigation().method_6337(to.field_1352, to.field_1351, to.field_1350, SPEED.evaluate());
        }
    }
}
