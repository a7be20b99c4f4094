// Stand-in for the host's API, not the real thing.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public final class Items {
    /**
     * The game's nether star also has uncommon rarity and a glint, which this one lacks.
     */
    public static final Item NETHER_STAR = register("nether_star", new Item.Properties());
    public static final Item APPLE = register("apple", new Item.Properties().food(new FoodProperties(4)));
    public static final Item BREAD = register("bread", new Item.Properties().food(new FoodProperties(5)));

    private static Item register(String name, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(properties));
    }
}
