// Replacement for Cobblemon's Pokemon (another mod, not served here), written from its callers: an owner, a
// name, IVs, a level kept within 1..100, friendship kept within 0..255, a held item and the ball it was caught in.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.pokeball.PokeBall;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Pokemon {

    private final String name;
    private final IVs ivs = new IVs();
    private Player owner;
    private int level = 1;
    private int friendship;
    private ItemStack heldItem = ItemStack.EMPTY;
    private PokeBall caughtBall = new PokeBall("poke_ball");

    public Pokemon(String name) {
        this.name = name;
    }

    public Player getOwnerPlayer() {
        return owner;
    }

    public void setOwnerPlayer(Player owner) {
        this.owner = owner;
    }

    public IVs getIvs() {
        return ivs;
    }

    public void setIV(Stats stat, int value) {
        ivs.set(stat, value);
    }

    public void hyperTrainIV(Stats stat, int value) {
        ivs.getHyperTrainedIVs().put(stat, value);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = Math.max(1, Math.min(100, level));
    }

    public int getFriendship() {
        return friendship;
    }

    public void setFriendship(int friendship) {
        this.friendship = Math.max(0, Math.min(255, friendship));
    }

    // The callers' second argument is passed on as they give it; this replacement has no use for it.
    public void incrementFriendship(int amount, boolean flag) {
        setFriendship(friendship + amount);
    }

    public void decrementFriendship(int amount, boolean flag) {
        setFriendship(friendship - amount);
    }

    public Component getDisplayName(boolean flag) {
        return Component.literal(name);
    }

    public ItemStack getHeldItem$common() {
        return heldItem;
    }

    public void setHeldItem(ItemStack heldItem) {
        this.heldItem = heldItem;
    }

    public void removeHeldItem() {
        heldItem = ItemStack.EMPTY;
    }

    public PokeBall getCaughtBall() {
        return caughtBall;
    }

    public void setCaughtBall(PokeBall caughtBall) {
        this.caughtBall = caughtBall;
    }
}
