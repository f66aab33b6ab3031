// Replacement for Cobblemon's PokeBall (another mod, not served here), written from its callers: a kind of
// ball, known by its name.
package com.cobblemon.mod.common.pokeball;

public record PokeBall(String name) {
}
