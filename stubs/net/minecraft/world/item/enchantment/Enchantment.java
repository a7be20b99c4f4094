// Stand-in for the host's API, not the real thing.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
