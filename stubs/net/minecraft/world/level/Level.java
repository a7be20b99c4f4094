// Stand-in for the host's API, not the real thing.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** One biome for the whole level, which the host sets; sounds played are kept for the host to read. */
public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private Holder<Biome> biome;
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    public Level() {
        setBiome(Biomes.PLAINS);
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Flags are ignored and every call succeeds; the game's version can return false, as for a
     * position outside the world's height.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos.immutable(), state);
        return true;
    }

    public void setBiome(ResourceKey<Biome> biome) {
        this.biome = new Holder.Reference<>(biome, new Biome());
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume,
            float pitch) {
        playedSounds.add(sound);
    }
}
