// Stand-in for the host's API, not the real thing.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Set<TagKey<Block>> tags;

    public BlockState(Set<TagKey<Block>> tags) {
        this.tags = tags;
    }

    public boolean is(TagKey<Block> tag) {
        return tags.contains(tag);
    }
}
