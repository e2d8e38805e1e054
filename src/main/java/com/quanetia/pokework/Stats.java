package com.quanetia.pokework;

import com.cobblemon.mod.common.pokemon.Pokemon;

/**
 * Work figures drawn from a Pokémon's own level and stats, one simple rule each:
 * <ul>
 *   <li>pack rows: one, plus one for every 20 levels, at most six;</li>
 *   <li>speed: 0.5 plus the speed stat over 200, so about 1 at a speed of 100 and never 0;</li>
 *   <li>radius: 4 blocks, plus one for every 25 levels;</li>
 *   <li>power: the higher of attack and special attack;</li>
 *   <li>fortune: one level for every 30 levels, at most three.</li>
 * </ul>
 */
public final class Stats {
    private Stats() {}

    public static int packRows(Pokemon pokemon) {
        return Math.min(6, 1 + pokemon.getLevel() / 20);
    }

    public static double speed(Pokemon pokemon) {
        return 0.5 + pokemon.getSpeed() / 200.0;
    }

    public static int radius(Pokemon pokemon) {
        return 4 + pokemon.getLevel() / 25;
    }

    public static int power(Pokemon pokemon) {
        return Math.max(pokemon.getAttack(), pokemon.getSpecialAttack());
    }

    public static int fortune(Pokemon pokemon) {
        return Math.min(3, pokemon.getLevel() / 30);
    }
}
