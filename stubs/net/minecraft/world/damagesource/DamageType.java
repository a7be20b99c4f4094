// Stand-in for the host's API, not the real thing.
package net.minecraft.world.damagesource;

public class DamageType {
}
