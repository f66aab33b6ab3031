// Stand-in for Minecraft 1.21.1's BlockPos (the engine is not rebuilt here).
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
