// Stand-in for the host's API, not the real thing.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;

    @SafeVarargs
    public Block(TagKey<Block>... tags) {
        defaultState = new BlockState(Set.of(tags));
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
