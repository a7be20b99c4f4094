/*
 * Defines the mod's creative-inventory tab through a deferred register. The tab shows the
 * progressive chestplate as its icon and lists the four progressive armor pieces, and it only
 * exists once the register is attached to the mod event bus.
 */
package selvalor.patronage;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredRegister;

import selvalor.patronage.items.ModItems;

public class CreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, Patronage.MOD_ID);

    public static final Holder<CreativeModeTab> PATRONAGE_ITEMS = TABS.register("patronage_items", () -> CreativeModeTab.builder()
            .title(Component.translatable("tab.patronage.items"))
            .icon(() -> new ItemStack(ModItems.PROGRESSIVE_CHESTPLATE.get()))
            .displayItems((parameters, output) -> {
                output.accept(ModItems.PROGRESSIVE_HELMET.get());
                output.accept(ModItems.PROGRESSIVE_CHESTPLATE.get());
                output.accept(ModItems.PROGRESSIVE_LEGGINGS.get());
                output.accept(ModItems.PROGRESSIVE_BOOTS.get());
            }).build());
}
