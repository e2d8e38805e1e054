// Stand-in for Cobblemon's CobblemonEvents: the events the mod subscribes to.
package com.cobblemon.mod.common.api.events;

import com.cobblemon.mod.common.api.events.entity.SpawnEvent;
import com.cobblemon.mod.common.api.events.pokemon.PokemonRecallEvent;
import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent;
import com.cobblemon.mod.common.api.events.storage.ReleasePokemonEvent;
import com.cobblemon.mod.common.api.reactive.EventObservable;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

/**
 * Only four of Cobblemon's events are declared here, whereas Cobblemon's CobblemonEvents holds
 * many more.
 */
public final class CobblemonEvents {
    public static final EventObservable<ReleasePokemonEvent.Pre> POKEMON_RELEASED_EVENT_PRE = new EventObservable<>();
    public static final EventObservable<PokemonRecallEvent.Pre> POKEMON_RECALL_PRE = new EventObservable<>();
    public static final EventObservable<PokemonInteractionGUICreationEvent> POKEMON_INTERACTION_GUI_CREATION = new EventObservable<>();
    public static final EventObservable<SpawnEvent<PokemonEntity>> POKEMON_ENTITY_SPAWN = new EventObservable<>();

    private CobblemonEvents() {}
}
