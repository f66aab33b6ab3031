package com.gmail.brendonlf.cobblemon_utility_neoforge;

import com.gmail.brendonlf.cobblemon_utility_neoforge.Item.UtilityItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The mod's start: NeoForge constructs it with the mod's event bus, and the items are registered on it.
 */
@Mod(UtilityMod.MOD_ID)
public class UtilityMod {

    public static final String MOD_ID = "cobblemon_utility";

    public UtilityMod(IEventBus modEventBus) {
        UtilityItems.register(modEventBus);
    }
}
