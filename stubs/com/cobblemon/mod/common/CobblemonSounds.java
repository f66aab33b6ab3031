// Replacement for Cobblemon's sounds (another mod, not served here), written from its callers.
package com.cobblemon.mod.common;

import net.minecraft.sounds.SoundEvent;

public final class CobblemonSounds {

    public static final SoundEvent BERRY_EAT = new SoundEvent("cobblemon:berry_eat");

    private CobblemonSounds() {
    }
}
