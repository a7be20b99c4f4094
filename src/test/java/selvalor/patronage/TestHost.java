/*
 * Gives the tests one shared way into the loaded mod. Its static initializer runs ModLoader.load
 * on the first use of the class. item looks up a registered item, wear puts a new stack of it in a
 * slot and returns that stack, and post sends an event on the NeoForge bus.
 */
package selvalor.patronage;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;

/** The host's part in the tests. The mod is loaded once per run, as the game loads it once. */
final class TestHost {
    static {
        try {
            ModLoader.load(Patronage.class, Dist.CLIENT);
        } catch (Exception e) {
            // A loading failure becomes an initializer error, so the first test that touches
            // TestHost fails, and later uses in the same run get NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    static Item item(String name) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(Patronage.MOD_ID, name));
    }

    static ItemStack wear(Player player, EquipmentSlot slot, String name) {
        ItemStack stack = new ItemStack(item(name));
        player.setItemSlot(slot, stack);
        return stack;
    }

    static <T extends Event> T post(T event) {
        // The bus hands back the same event after its listeners ran, so callers can read
        // isCanceled or the changed values.
        return NeoForge.EVENT_BUS.post(event);
    }
}
