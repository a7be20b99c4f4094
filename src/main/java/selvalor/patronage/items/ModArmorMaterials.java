/*
 * Registers one armor material, "progressive", under the patronage namespace through a NeoForge
 * deferred register, and exposes it as a holder. The holder resolves only after the deferred
 * register has been attached to the mod event bus and registration has run.
 */
package selvalor.patronage.items;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "patronage");

    /**
     * Defense of 3, 6, 8 and 3 per piece totals 20 points for a full set. The record arguments
     * that follow, in order, are enchantability 30, the netherite equip sound, nether star repair,
     * no texture layers, toughness 8.0 and knockback resistance 1.0.
     */
    public static final Holder<ArmorMaterial> PROGRESSIVE =
            ARMOR_MATERIALS.register("progressive", () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                        map.put(ArmorItem.Type.BOOTS, 3);
                        map.put(ArmorItem.Type.LEGGINGS, 6);
                        map.put(ArmorItem.Type.CHESTPLATE, 8);
                        map.put(ArmorItem.Type.HELMET, 3);
                    }),
                    30,
                    SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(Items.NETHER_STAR),
                    List.of(),
                    8.0F,
                    1.0F
            ));
}
