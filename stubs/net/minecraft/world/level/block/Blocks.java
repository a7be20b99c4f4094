// Stand-in for the host's API, not the real thing.
package net.minecraft.world.level.block;

import net.neoforged.neoforge.common.Tags;

public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block DIAMOND_ORE = new Block(Tags.Blocks.ORES);
}
