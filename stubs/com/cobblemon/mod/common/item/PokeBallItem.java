// Replacement for Cobblemon's PokeBallItem (another mod, not served here), written from its callers: the item
// of one kind of ball.
package com.cobblemon.mod.common.item;

import com.cobblemon.mod.common.pokeball.PokeBall;

import net.minecraft.world.item.Item;

public class PokeBallItem extends Item {

    private final PokeBall pokeBall;

    public PokeBallItem(PokeBall pokeBall) {
        super(new Properties());
        this.pokeBall = pokeBall;
    }

    public PokeBall getPokeBall() {
        return pokeBall;
    }
}
