// Stand-in for Minecraft 1.21.1's SoundEvent (the engine is not rebuilt here): a sound's name.
package net.minecraft.sounds;

public record SoundEvent(String location) {
}
