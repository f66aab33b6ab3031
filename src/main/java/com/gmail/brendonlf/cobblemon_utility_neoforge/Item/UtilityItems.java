/*
 * Declares the mod's item register and one handle per item. No item is built here. Each supplier
 * runs only once the register has been attached to a mod event bus through register and the
 * RegisterEvent posted on that bus reaches it. The handles' get is read only after that event.
 */
package com.gmail.brendonlf.cobblemon_utility_neoforge.Item;

import com.gmail.brendonlf.cobblemon_utility_neoforge.UtilityMod;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's nine items, each registered under the name that its tooltip key uses.
 */
public class UtilityItems {

    /**
     * Keyed to the mod id, so each name below ends up registered as cobblemon_utility:<name>, the
     * form the tests look up.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(UtilityMod.MOD_ID);

    /**
     * Each supplier makes a new item with fresh default properties. The handle is typed as plain
     * Item, so the concrete class shows only when checked.
     */
    public static final DeferredItem<Item> ATKSILVERCAP = ITEMS.register("atksilvercap", () -> new AtkSilverBottleCapItem(new Item.Properties()));
    public static final DeferredItem<Item> SPDEFSILVERCAP = ITEMS.register("spdefsilvercap", () -> new SpDefSilverBottleCapItem(new Item.Properties()));
    public static final DeferredItem<Item> SPEEDSILVERCAP = ITEMS.register("speedsilvercap", () -> new SpeedSilverBottleCapItem(new Item.Properties()));
    public static final DeferredItem<Item> SPEEDOBSIDIANCAP = ITEMS.register("speedobsidiancap", () -> new SpeedObsidianBottleCapItem(new Item.Properties()));
    public static final DeferredItem<Item> BALLSYNCHRONIZER = ITEMS.register("ballsynchronizer", () -> new BallSynchronizerItem(new Item.Properties()));
    public static final DeferredItem<Item> COBBLEMIN = ITEMS.register("cobblemin", () -> new CobbleminItem(new Item.Properties()));
    public static final DeferredItem<Item> COMMONCANDY = ITEMS.register("commoncandy", () -> new CommonCandyItem(new Item.Properties()));
    public static final DeferredItem<Item> MASTERCANDY = ITEMS.register("mastercandy", () -> new MasterCandyItem(new Item.Properties()));
    public static final DeferredItem<Item> POKETREAT = ITEMS.register("poketreat", () -> new PokeTreatItem(new Item.Properties()));

    /**
     * Must run before the RegisterEvent is posted on this same bus, as the mod's constructor does,
     * or no supplier runs.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
