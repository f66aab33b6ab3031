// Stand-in for Minecraft 1.21.1's LivingEntity (the engine is not rebuilt here): every entity stands at the origin.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public class LivingEntity {

    public BlockPos getOnPos() {
        return new BlockPos(0, 0, 0);
    }
}
