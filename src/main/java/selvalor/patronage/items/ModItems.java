package selvalor.patronage.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import selvalor.patronage.Patronage;

/**
 * Deferred register for the four progressive armor pieces. Their holders cannot be resolved before
 * ITEMS is attached to the mod event bus.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, Patronage.MOD_ID);

    public static final DeferredHolder<Item, ProgressiveArmorItem> PROGRESSIVE_HELMET =
            register("progressive_helmet", ArmorItem.Type.HELMET);
    public static final DeferredHolder<Item, ProgressiveArmorItem> PROGRESSIVE_CHESTPLATE =
            register("progressive_chestplate", ArmorItem.Type.CHESTPLATE);
    public static final DeferredHolder<Item, ProgressiveArmorItem> PROGRESSIVE_LEGGINGS =
            register("progressive_leggings", ArmorItem.Type.LEGGINGS);
    public static final DeferredHolder<Item, ProgressiveArmorItem> PROGRESSIVE_BOOTS =
            register("progressive_boots", ArmorItem.Type.BOOTS);

    /**
     * Durability uses netherite's factor of 37, matching the material's netherite equip sound.
     */
    private static DeferredHolder<Item, ProgressiveArmorItem> register(String name, ArmorItem.Type type) {
        return ITEMS.register(name, () -> new ProgressiveArmorItem(ModArmorMaterials.PROGRESSIVE, type,
                new Item.Properties().durability(type.getDurability(37))));
    }
}
