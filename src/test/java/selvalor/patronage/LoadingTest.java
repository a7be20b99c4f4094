/*
 * Checks what loading registers. It covers the four progressive pieces sharing one armor material,
 * and that material's defense per piece, enchantability, toughness, knockback resistance and
 * nether-star repair. It also covers the mod's creative tab, with the chestplate as its icon and
 * the pieces in helmet-to-boots order. The mod is loaded by TestHost's static initializer on the
 * first use of TestHost.
 */
package selvalor.patronage;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

import selvalor.patronage.blocks.ModBlocks;

class LoadingTest {
    @Test
    void loadingRegistersTheFourPiecesOfTheProgressiveMaterialAndTheirTab() {
        List<String> names = List.of("progressive_helmet", "progressive_chestplate", "progressive_leggings", "progressive_boots");
        // This is the first use of TestHost here, so the mod is loaded before the registry lookups
        // below.
        ItemStack chestplate = new ItemStack(TestHost.item("progressive_chestplate"));
        ArmorMaterial material = BuiltInRegistries.ARMOR_MATERIAL.get(id("progressive"));
        // The values are read by index alongside names and ArmorItem.Type.values(), so all three
        // must run helmet, chestplate, leggings, boots.
        int[] defense = { 3, 8, 6, 3 };
        for (int i = 0; i < 4; i++) {
            assertSame(material, ((ArmorItem) TestHost.item(names.get(i))).getMaterial().value());
            assertEquals(defense[i], material.defense().get(ArmorItem.Type.values()[i]));
        }
        assertEquals(30, material.enchantmentValue());
        assertEquals(8.0F, material.toughness());
        assertEquals(1.0F, material.knockbackResistance());
        assertTrue(material.repairIngredient().get().test(new ItemStack(Items.NETHER_STAR)));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("patronage_items"));
        assertSame(chestplate.getItem(), tab.getIconItem().getItem());
        // The order matters: Example pairs tab items with equipment slots by index.
        assertEquals(names, tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).path()).toList());
        // The block register has no entries: that it saw its RegisterEvent shows it is attached.
        assertThrows(IllegalStateException.class, () -> ModBlocks.BLOCKS.register("late", () -> new Block()));
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(Patronage.MOD_ID, path);
    }
}
