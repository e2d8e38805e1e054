// Stand-in for Cobblemon's recall event: posted before a sent-out Pokémon's entity is taken back.
package com.cobblemon.mod.common.api.events.pokemon;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

public final class PokemonRecallEvent {
    private PokemonRecallEvent() {}

    public record Pre(Pokemon getPokemon, PokemonEntity getOldEntity) {
    }
}
