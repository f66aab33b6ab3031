// Replacement for Cobblemon's Stats (another mod, not served here), written from its callers: the six stats
// that a Pokémon has an IV for.
package com.cobblemon.mod.common.api.pokemon.stats;

public enum Stats {
    HP,
    ATTACK,
    DEFENCE,
    SPECIAL_ATTACK,
    SPECIAL_DEFENCE,
    SPEED
}
