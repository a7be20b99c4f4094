// Stand-in for the host's API, not the real thing.
package net.minecraft.world;

public enum InteractionResult {
    PASS,
    CONSUME
}
