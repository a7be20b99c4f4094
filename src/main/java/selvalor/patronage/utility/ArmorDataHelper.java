/*
 * Reads and writes per-stack progress in the stack's custom-data tag. It keeps plain int and float
 * counters by key, and three sets of distinct ids (foods, mobs and biomes), each held as a
 * compound whose keys are the ids. Reads work on a copy of the tag. Only the set and add methods
 * change the stack, each through CustomData.update.
 */
package selvalor.patronage.utility;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Keeps each piece's progress counters in the stack's own custom data, so they travel with the
 * piece. A key never written reads 0.
 */
public class ArmorDataHelper {

    public static int getInt(ItemStack stack, String key) {
        return tag(stack).getInt(key);
    }

    public static void setInt(ItemStack stack, String key, int value) {
        // CustomData.update copies the stack's tag, applies the change and stores the result back
        // on the stack, so the next getInt sees it.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(key, value));
    }

    public static float getFloat(ItemStack stack, String key) {
        return tag(stack).getFloat(key);
    }

    public static void setFloat(ItemStack stack, String key, float value) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putFloat(key, value));
    }

    public static void addFood(ItemStack stack, String foodId) {
        addUnique(stack, "unique_foods", foodId);
    }

    public static void addMobKilled(ItemStack stack, String mobId) {
        addUnique(stack, "unique_mobs", mobId);
    }

    public static void addBiome(ItemStack stack, String biomeId) {
        addUnique(stack, "unique_biomes", biomeId);
    }

    public static int getUniqueFoodsCount(ItemStack stack) {
        // The count is the number of distinct ids. For example, adding "a", "b" and then "a" again
        // gives 2. A set never written reads as an empty compound, which gives 0.
        return tag(stack).getCompound("unique_foods").size();
    }

    public static int getUniqueMobsCount(ItemStack stack) {
        return tag(stack).getCompound("unique_mobs").size();
    }

    public static int getUniqueBiomesCount(ItemStack stack) {
        return tag(stack).getCompound("unique_biomes").size();
    }

    private static CompoundTag tag(ItemStack stack) {
        // copyTag hands back a copy, so editing the returned tag never changes the stack.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    // Each id is a key of its own compound, so recording an id again leaves the count unchanged.
    private static void addUnique(ItemStack stack, String setKey, String id) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            CompoundTag ids = tag.getCompound(setKey);
            // The stored value is never read; only the key's presence counts.
            ids.putInt(id, 1);
            // getCompound gives a detached empty compound when the set is absent, so without this
            // put the first id of a set would be lost.
            tag.put(setKey, ids);
        });
    }
}
