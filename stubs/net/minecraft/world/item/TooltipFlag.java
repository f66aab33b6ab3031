// Stand-in for Minecraft 1.21.1's TooltipFlag (the engine is not rebuilt here).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {
    };
}
