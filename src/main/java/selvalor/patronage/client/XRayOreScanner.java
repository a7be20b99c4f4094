/*
 * Keeps a client-side set of ore block positions near the local player, rebuilt by scanning a cube
 * around the player for blocks tagged as ores. A scan needs the command toggle on, the progressive
 * helmet worn and its stored below-zero tick count at the threshold, and failing any check empties
 * the set. The render handler reads this same synchronized set every frame.
 */
package selvalor.patronage.client;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import selvalor.patronage.Patronage;
import selvalor.patronage.items.ModItems;
import selvalor.patronage.utility.ArmorDataHelper;

@EventBusSubscriber(modid = Patronage.MOD_ID, value = Dist.CLIENT)
public class XRayOreScanner {
    /**
     * Shared with the render handler, which iterates it under the set's own lock; the replacement
     * below takes the same lock so a frame never sees a half-filled set.
     */
    private static final Set<BlockPos> CACHED_ORES = Collections.synchronizedSet(new HashSet<>());
    private static int scanCooldown = 0;
    private static final int SCAN_RADIUS = 12;
    /**
     * Starts true, so highlighting works as soon as the helmet qualifies, without running the
     * command first.
     */
    private static boolean xrayEnabledByCommand = true;

    public static Set<BlockPos> getCachedOres() {
        return CACHED_ORES;
    }

    public static void setXrayEnabled(boolean enabled) {
        xrayEnabledByCommand = enabled;
        if (!enabled) {
            CACHED_ORES.clear();
        }
    }

    public static boolean isXrayEnabled() {
        return xrayEnabledByCommand;
    }

    @SubscribeEvent
    public static void onClientPlayerTick(PlayerTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // The tick event fires for each player entity on the client, and only the local player
        // drives scanning.
        if (event.getEntity() != mc.player || mc.level == null) return;

        if (!xrayEnabledByCommand) {
            CACHED_ORES.clear();
            return;
        }

        ItemStack helmet = mc.player.getItemBySlot(EquipmentSlot.HEAD);
        if (!helmet.is(ModItems.PROGRESSIVE_HELMET.get())) {
            CACHED_ORES.clear();
            return;
        }

        int deepTicks = ArmorDataHelper.getInt(helmet, "ticks_below_zero");

        // X-ray only unlocks after the helmet has spent enough ticks below y=0
        if (deepTicks < 100000) {
            CACHED_ORES.clear();
            return;
        }

        // The post-decrement tests the old value: after a scan sets 20, the next 20 qualifying
        // ticks return while it counts down to 0, and the 21st scans again. Failed checks above do
        // not reset it.
        if (scanCooldown-- > 0) return;
        scanCooldown = 20;

        BlockPos playerPos = mc.player.blockPosition();
        ClientLevel level = mc.level;
        Set<BlockPos> foundOres = new HashSet<>();
        // A radius of 12 covers a 25 by 25 by 25 cube, so each scan reads 15625 block states.
        for (int x = -SCAN_RADIUS; x <= SCAN_RADIUS; x++) {
            for (int y = -SCAN_RADIUS; y <= SCAN_RADIUS; y++) {
                for (int z = -SCAN_RADIUS; z <= SCAN_RADIUS; z++) {
                    BlockPos targetPos = playerPos.offset(x, y, z);
                    BlockState state = level.getBlockState(targetPos);
                    if (state.is(Tags.Blocks.ORES))  {
                        foundOres.add(targetPos.immutable());
                    }
                }
            }
        }

        synchronized (CACHED_ORES) {
            CACHED_ORES.clear();
            CACHED_ORES.addAll(foundOres);
        }
    }
}
