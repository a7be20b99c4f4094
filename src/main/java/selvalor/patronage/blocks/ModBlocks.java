package selvalor.patronage.blocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredRegister;

import selvalor.patronage.Patronage;

/**
 * Deferred register for this mod's blocks. It holds none yet.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, Patronage.MOD_ID);
}
