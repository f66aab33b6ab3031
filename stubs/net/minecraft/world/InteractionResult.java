// Stand-in for Minecraft 1.21.1's InteractionResult (the engine is not rebuilt here): a result that consumes the
// action ends the right-click, so the game offers it to no other hand.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS;

    public static InteractionResult sidedSuccess(boolean isClientSide) {
        return isClientSide ? SUCCESS : CONSUME;
    }

    public boolean consumesAction() {
        return this != PASS;
    }
}
