/*
 * Checks the text of the armor tooltips through the lines helper. The helper sets the static Shift
 * flag, lets the item append its hover text and returns each line as a string with its formatting
 * codes. Counters are seeded straight into new stacks, so no player or ticks are needed. The short
 * view marks each ability as met or not and ends with a Shift hint; the Shift view adds a progress
 * line under each ability.
 */
package selvalor.patronage;

import static org.junit.jupiter.api.Assertions.*;
import static selvalor.patronage.utility.ArmorDataHelper.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

class TooltipTest {
    @Test
    void helmetTooltipShowsStatusesAndWithShiftTheirClampedProgress() {
        ItemStack helmet = new ItemStack(TestHost.item("progressive_helmet"));
        // At 20 ticks a second, 20000 ticks is 1000 s and 40000 ticks is 2000 s. Progress above a
        // goal shows as the goal (600 s, 1000), and progress below it shows as is (2000 s of 5000
        // s).
        setInt(helmet, "ticks_worn", 20000);
        setInt(helmet, "ticks_below_zero", 40000);
        setInt(helmet, "hunger_bars_eaten", 1500);
        assertEquals(List.of("§a✔ Night Vision", "§c✘ Ore X-Ray", "§a✔ Saturation", "§8Hold [Shift] for progress details"),
                lines(helmet, false));
        assertEquals(List.of("§a✔ Night Vision", "§7  ↳ Night Vision: 600s / 600s",
                "§c✘ Ore X-Ray", "§7  ↳ X-Ray Depth Progress: 2000s / 5000s",
                "§a✔ Saturation", "§7  ↳ Hunger Refilled: 1000 / 1000"), lines(helmet, true));
    }

    @Test
    void leggingsShowTheTierOfEachThresholdAndProgressTowardTheNext() {
        ItemStack legs = new ItemStack(TestHost.item("progressive_leggings"));
        // Each row holds the stored distance, the tier line and the progress text. Below 1000 is
        // tier I, aiming at 1000, and each tier names the next threshold as its goal. Past 100000
        // the line shows MAX, with progress capped at 100000.0m.
        String[][] tiers = { { "999.5", "§c⚡ Movement Speed: Tier I", "999.5m / 1000.0m" },
                { "1000", "§e⚡ Movement Speed: Tier II", "1000.0m / 10000.0m" },
                { "10000", "§e⚡ Movement Speed: Tier III", "10000.0m / 100000.0m" },
                { "250000", "§a⚡ Movement Speed: MAX", "100000.0m / 100000.0m" } };
        for (String[] tier : tiers) {
            setFloat(legs, "distance_traveled", Float.parseFloat(tier[0]));
            List<String> lines = lines(legs, true);
            assertEquals(List.of(tier[1], "§7  ↳ Distance Traveled: " + tier[2]), lines.subList(0, 2));
        }
    }

    @Test
    void upgradeTimerShowsTheTimeLeftAndNeverGoesBelowZero() {
        ItemStack chest = new ItemStack(TestHost.item("progressive_chestplate"));
        // 36000 ticks are left of the 72000-tick wait, which is 1800 s, shown as 30:00. The timer
        // line is the tenth line of the Shift view.
        setInt(chest, "enchant_upgrade_timer", 36000);
        assertEquals("§7  ↳ Next Upgrade in: 30:00", lines(chest, true).get(9));
        // A timer past 72000 shows 00:00 instead of a negative time.
        setInt(chest, "enchant_upgrade_timer", 90000);
        assertEquals("§7  ↳ Next Upgrade in: 00:00", lines(chest, true).get(9));
    }

    @Test
    void onADedicatedServerShiftCountsAsUp() {
        ItemStack boots = new ItemStack(TestHost.item("progressive_boots"));
        // On the dedicated-server dist, the short view and hint appear even with shiftDown true.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        try {
            assertEquals(List.of("§c✘ Fall Damage Nullification", "§a✔ Dodge Chance: 0%", "§8Hold [Shift] for progress details"),
                    lines(boots, true));
        } finally {
            // The dist is restored in finally, so a failed assert can't leave later tests on the
            // server dist.
            FMLEnvironment.dist = Dist.CLIENT;
        }
    }

    private static List<String> lines(ItemStack stack, boolean shiftDown) {
        Screen.shiftDown = shiftDown;
        List<Component> tooltip = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        // The flag is reset here so it doesn't carry into other tests.
        Screen.shiftDown = false;
        return tooltip.stream().map(Component::getString).toList();
    }
}
