/*
 * Serves as the mod entry point that the loader builds with the mod event bus, and attaches the
 * armor material, item, block and creative tab deferred registers to it so their entries are
 * created in the registration phase.
 */
package selvalor.patronage;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import selvalor.patronage.blocks.ModBlocks;
import selvalor.patronage.items.ModArmorMaterials;
import selvalor.patronage.items.ModItems;

@Mod(Patronage.MOD_ID)
public class Patronage {
	public static final String MOD_ID = "patronage";
	public static final Logger LOGGER = LogManager.getLogger();

	public Patronage(IEventBus modEventBus, ModContainer modContainer) {
		ModArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
		ModItems.ITEMS.register(modEventBus);
		ModBlocks.BLOCKS.register(modEventBus);
		CreativeTabs.TABS.register(modEventBus);
	}
}
