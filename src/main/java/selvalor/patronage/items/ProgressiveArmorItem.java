/*
 * Armor item that reads per-stack progress counters through ArmorDataHelper and turns them into
 * tooltip lines, one section per armor slot. Each section shows abilities as green when unlocked
 * or red when locked, with tiers or bonuses derived from the counters. Holding Shift adds the raw
 * progress under each line. The item only reads the counters. Apart from the tooltip, it only
 * makes every stack enchantable and makes piglins neutral to the wearer.
 */
package selvalor.patronage.items;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.fml.loading.FMLEnvironment;

import selvalor.patronage.utility.ArmorDataHelper;

public class ProgressiveArmorItem extends ArmorItem {

    public ProgressiveArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    /**
     * Returns true for every stack, whatever its progress or current enchantments.
     */
    @Override
    public boolean isEnchantable(ItemStack stack) {
        return true;
    }

    /**
     * Applies to every slot and every stack, so any single piece keeps piglins neutral.
     */
    @Override
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        return true;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The base lines are appended first, so the progress lines always follow them.
        super.appendHoverText(stack, context, tooltip, flag);

        // Shift is read once, so every section and the closing hint agree within a single tooltip
        // build.
        boolean isShiftDown = isShiftPressed();

        if (this.type == ArmorItem.Type.HELMET) {
            int ticks = ArmorDataHelper.getInt(stack, "ticks_worn");
            int deepTicks = ArmorDataHelper.getInt(stack, "ticks_below_zero");
            int hunger = ArmorDataHelper.getInt(stack, "hunger_bars_eaten");

            // At 20 ticks per second, 12000 ticks is 600 seconds, which matches the cap shown in
            // the Shift line.
            if (ticks >= 12000) {
                tooltip.add(Component.literal("§a✔ Night Vision"));
            } else {
                tooltip.add(Component.literal("§c✘ Night Vision"));
            }
            if (isShiftDown) {
                // For example, 15000 ticks gives 750 seconds, which is clamped to 600 so the line
                // never passes its target.
                int seconds = Math.min(ticks / 20, 600);
                tooltip.add(Component.literal("§7  ↳ Night Vision: " + seconds + "s / 600s"));
            }

            // 100000 ticks is 5000 seconds, which is the same figure used as the display cap
            // below.
            if (deepTicks >= 100000) {
                tooltip.add(Component.literal("§a✔ Ore X-Ray"));
            } else {
                tooltip.add(Component.literal("§c✘ Ore X-Ray"));
            }
            if (isShiftDown) {
                int deepSeconds = Math.min(deepTicks / 20, 5000);
                tooltip.add(Component.literal("§7  ↳ X-Ray Depth Progress: " + deepSeconds + "s / 5000s"));
            }

            if (hunger >= 1000) {
                tooltip.add(Component.literal("§a✔ Saturation"));
            } else {
                tooltip.add(Component.literal("§c✘ Saturation"));
            }
            if (isShiftDown) {
                // The clamp only changes the shown value, because the unlock check above has
                // already used the unclamped count.
                hunger = Math.min(hunger, 1000);
                tooltip.add(Component.literal("§7  ↳ Hunger Refilled: " + hunger + " / 1000"));
            }

        } else if (this.type == ArmorItem.Type.CHESTPLATE) {
            float dmg = ArmorDataHelper.getFloat(stack, "damage_taken");
            int uniqueFoods = ArmorDataHelper.getUniqueFoodsCount(stack);
            int airTicks = ArmorDataHelper.getInt(stack, "air_ticks");
            int uniqueMobs = ArmorDataHelper.getUniqueMobsCount(stack);
            int upgradeTimer = ArmorDataHelper.getInt(stack, "enchant_upgrade_timer");

            // Each 100 damage absorbed gives one armor point. For example, 250.5 damage floors to
            // +2, and the remainder of 50.5 is shown as progress toward the next point.
            int bonusArmor = (int) Math.floor(dmg / 100.0f);
            tooltip.add(Component.literal("§a🛡 Armor Modifier: +" + bonusArmor));
            if (isShiftDown) {
                float currentDmgProgress = dmg % 100.0f;
                tooltip.add(Component.literal("§7  ↳ Damage Absorbed: " + String.format("%.1f", currentDmgProgress) + " / 100.0"));
            }

            // Integer division gives one heart per 10 unique foods. For example, 23 foods gives +2
            // hearts and progress of 3 / 10.
            int heartsEarned = uniqueFoods / 10;
            tooltip.add(Component.literal("§a❤ Max Health: +" + heartsEarned + " Hearts"));
            if (isShiftDown) {
                int foodProgress = uniqueFoods % 10;
                tooltip.add(Component.literal("§7  ↳ Unique Foods Consumed: " + foodProgress + " / 10"));
            }

            // This is 5 percent per unique mob with no cap applied here, so 7 mobs shows +35%.
            int strengthPct = uniqueMobs * 5;
            tooltip.add(Component.literal("§a⚔ Damage Modifier: +" + strengthPct + "%"));
            if (isShiftDown) {
                tooltip.add(Component.literal("§7  ↳ Unique Mobs Defeated: " + uniqueMobs));
            }

            // 100000 air ticks is 5000 seconds, which matches the Airtime cap.
            if (airTicks >= 100000) {
                tooltip.add(Component.literal("§a✔ Creative Flight"));
            } else {
                tooltip.add(Component.literal("§c✘ Creative Flight"));
            }
            if (isShiftDown) {
                int airSeconds = Math.min(airTicks / 20, 5000);
                tooltip.add(Component.literal("§7  ↳ Airtime: " + airSeconds + "s / 5000s"));
            }

            tooltip.add(Component.literal("§d✨ Set Bonus: Hourly Enchant Upgrade"));
            if (isShiftDown) {
                // 72000 ticks is one hour. For example, a timer of 70000 leaves 2000 ticks, which
                // is 100 seconds and shows as 01:40. The max keeps the countdown at 00:00 if the
                // timer runs past 72000.
                int remainingTicks = Math.max(0, 72000 - upgradeTimer);
                int totalSeconds = remainingTicks / 20;
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;
                tooltip.add(Component.literal(String.format("§7  ↳ Next Upgrade in: %02d:%02d", minutes, seconds)));
            }

        } else if (this.type == ArmorItem.Type.LEGGINGS) {
            float dist = ArmorDataHelper.getFloat(stack, "distance_traveled");
            float swim = ArmorDataHelper.getFloat(stack, "distance_swum");
            int jumps = ArmorDataHelper.getInt(stack, "jumps");

            // --- Movement Speed ---
            float nextDistTarget = 1000.0f;
            // Thresholds rise tenfold, and each tier's target is the threshold of the next tier.
            // Tier III and MAX share the 100000 target, so a maxed stack shows 100000.0m /
            // 100000.0m.
            if (dist >= 100000.0f) {
                tooltip.add(Component.literal("§a⚡ Movement Speed: MAX"));
                nextDistTarget = 100000.0f;
            } else if (dist >= 10000.0f) {
                tooltip.add(Component.literal("§e⚡ Movement Speed: Tier III"));
                nextDistTarget = 100000.0f;
            } else if (dist >= 1000.0f) {
                tooltip.add(Component.literal("§e⚡ Movement Speed: Tier II"));
                nextDistTarget = 10000.0f;
            } else {
                tooltip.add(Component.literal("§c⚡ Movement Speed: Tier I"));
                nextDistTarget = 1000.0f;
            }
            if (isShiftDown) {
                dist = Math.min(dist, nextDistTarget); // Clamp to the target so it doesn't show 1568 / 1000
                tooltip.add(Component.literal("§7  ↳ Distance Traveled: " + String.format("%.1f", dist) + "m / " + String.format("%.1f", nextDistTarget) + "m"));
            }

            // --- Swim Speed ---
            float nextSwimTarget = 200.0f;
            // This uses the same tier scheme as movement speed, but with thresholds one fifth as
            // large: 200, 2000 and 20000.
            if (swim >= 20000.0f) {
                tooltip.add(Component.literal("§a🌊 Swim Speed: MAX"));
                nextSwimTarget = 20000.0f;
            } else if (swim >= 2000.0f) {
                tooltip.add(Component.literal("§e🌊 Swim Speed: Tier III"));
                nextSwimTarget = 20000.0f;
            } else if (swim >= 200.0f) {
                tooltip.add(Component.literal("§e🌊 Swim Speed: Tier II"));
                nextSwimTarget = 2000.0f;
            } else {
                tooltip.add(Component.literal("§c🌊 Swim Speed: Tier I"));
                nextSwimTarget = 200.0f;
            }
            if (isShiftDown) {
                swim = Math.min(swim, nextSwimTarget); // Clamp to the target
                tooltip.add(Component.literal("§7  ↳ Distance Swum: " + String.format("%.1f", swim) + "m / " + String.format("%.1f", nextSwimTarget) + "m"));
            }

            // Step Assist unlocks at 500 recorded jumps, and the Shift line is capped at that same
            // figure.
            if (jumps >= 500) {
                tooltip.add(Component.literal("§a✔ Step Assist"));
            } else {
                tooltip.add(Component.literal("§c✘ Step Assist"));
            }
            if (isShiftDown) {
                jumps = Math.min(jumps, 500);
                tooltip.add(Component.literal("§7  ↳ Sprinting Jumps: " + jumps + " / 500"));
            }

        } else if (this.type == ArmorItem.Type.BOOTS) {
            float fallDmg = ArmorDataHelper.getFloat(stack, "fall_damage_taken");
            int biomesVisited = ArmorDataHelper.getUniqueBiomesCount(stack);

            // The unlock is compared against the unclamped total, so further fall damage past 500
            // changes nothing shown.
            if (fallDmg >= 500.0f) {
                tooltip.add(Component.literal("§a✔ Fall Damage Nullification"));
            } else {
                tooltip.add(Component.literal("§c✘ Fall Damage Nullification"));
            }
            if (isShiftDown) {
                float displayedDmg = Math.min(fallDmg, 500.0f); // Clamp to max
                tooltip.add(Component.literal("§7  ↳ Fall Damage Absorbed: " + String.format("%.1f", displayedDmg) + " / 500.0"));
            }

            // The dodge chance is one percent per unique biome, read directly from the count with
            // no cap applied here.
            tooltip.add(Component.literal("§a✔ Dodge Chance: " + biomesVisited + "%"));
            if (isShiftDown) {
                tooltip.add(Component.literal("§7  ↳ Unique Biomes Visited: " + biomesVisited));
            }
        }

        // The hint is shown only when the progress details are hidden.
        if (!isShiftDown) {
            tooltip.add(Component.literal("§8Hold [Shift] for progress details"));
        }
    }

    // Safely check if shift is held (Client only)
    private static boolean isShiftPressed() {
        // On a dedicated server this returns false without touching the client-only Screen class,
        // so the tooltip falls back to the summary lines.
        if (FMLEnvironment.dist.isClient()) {
            return ClientHelper.hasShiftDown();
        }
        return false;
    }

    /**
     * The Screen reference is kept in a separate nested class. The JVM loads that class only when
     * hasShiftDown first runs, which happens only on the client.
     */
    private static class ClientHelper {
        public static boolean hasShiftDown() {
            return Screen.hasShiftDown();
        }
    }
}
