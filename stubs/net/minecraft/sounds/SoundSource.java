// Stand-in for Minecraft 1.21.1's SoundSource (the engine is not rebuilt here).
package net.minecraft.sounds;

public enum SoundSource {
    AMBIENT
}
