// Stand-in for the host's API, not the real thing.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
