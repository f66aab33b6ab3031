// Stand-in for Minecraft 1.21.1's InteractionHand (the engine is not rebuilt here).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
