// Stand-in for Cobblemon's ReleasePokemonEvent.
package com.cobblemon.mod.common.api.events.storage;

import com.cobblemon.mod.common.pokemon.Pokemon;
import net.minecraft.class_3222;

public final class ReleasePokemonEvent {
    private ReleasePokemonEvent() {}

    /**
     * Not cancelable, unlike Cobblemon's Pre.
     */
    public record Pre(class_3222 getPlayer, Pokemon getPokemon) {
    }
}
