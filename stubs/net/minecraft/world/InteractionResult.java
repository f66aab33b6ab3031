// Stand-in for Minecraft 1.21.1's InteractionResult (the engine is not rebuilt here).
package net.minecraft.world;

public enum InteractionResult {
    PASS
}
