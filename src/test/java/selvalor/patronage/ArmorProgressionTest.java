/*
 * Tests the armor by posting events on the NeoForge bus for one server player. Each test puts a
 * piece on with TestHost.wear and keeps the returned stack, so it can seed and read that piece's
 * counters through ArmorDataHelper. It then posts ticks, item-use, damage, death, jump and click
 * events. Counters close to a threshold are seeded directly so that one event or tick crosses it.
 * The asserts check counters, effects, attributes, abilities and event results.
 */
package selvalor.patronage;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;
import static selvalor.patronage.TestHost.post;
import static selvalor.patronage.TestHost.wear;
import static selvalor.patronage.utility.ArmorDataHelper.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

class ArmorProgressionTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own player.
     */
    private final ServerPlayer player = new ServerPlayer(new Level());

    @Test
    void helmetCountsWearTimeDepthAndNutritionAndUnlocksItsEffects() {
        ItemStack helmet = wear(player, HEAD, "progressive_helmet");
        // Below y 0 a tick adds to both counters; at y 64 only ticks_worn grows, as the later
        // assert of 1 shows.
        player.setPos(0, -5, 0);
        tick();
        assertEquals(1, getInt(helmet, "ticks_worn"));
        assertEquals(1, getInt(helmet, "ticks_below_zero"));
        assertNull(player.getEffect(MobEffects.NIGHT_VISION));
        // 12000 ticks is the 600-second goal the tooltip shows, so the next tick unlocks night
        // vision.
        setInt(helmet, "ticks_worn", 12000);
        player.setPos(0, 64, 0);
        tick();
        assertNotNull(player.getEffect(MobEffects.NIGHT_VISION));
        assertEquals(1, getInt(helmet, "ticks_below_zero"));

        // 991 plus bread's 5 and apple's 4 nutrition makes exactly 1000, so the counter adds each
        // food's nutrition.
        setInt(helmet, "hunger_bars_eaten", 991);
        player.setItemSlot(MAINHAND, new ItemStack(Items.BREAD));
        // Before saturation is unlocked, a right click with food is left uncancelled.
        assertFalse(rightClick().isCanceled());
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.BREAD)));
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.APPLE)));
        assertEquals(1000, getInt(helmet, "hunger_bars_eaten"));
        // The saturation effect is applied by the tick, not by the eat event.
        tick();
        assertNotNull(player.getEffect(MobEffects.SATURATION));
        // Once saturation is unlocked, at the player's starting food level the click is cancelled
        // with CONSUME and the player starts using the bread.
        PlayerInteractEvent.RightClickItem click = rightClick();
        assertTrue(click.isCanceled());
        assertEquals(InteractionResult.CONSUME, click.getCancellationResult());
        assertTrue(player.getUseItem().is(Items.BREAD));
        // At food level 10 the handler leaves the click alone, so the forced eating depends on the
        // food level.
        player.foodLevel = 10;
        assertFalse(rightClick().isCanceled());
    }

    @Test
    void chestplateTurnsFoodsDamageKillsAndAirtimeIntoBonusesThatLeaveWithIt() {
        // Eight foods are seeded here. The apple, bread, apple eaten below add two more, because
        // the second apple is a duplicate, for ten distinct foods.
        ItemStack chest = wear(player, CHEST, "progressive_chestplate");
        for (int i = 0; i < 8; i++) {
            addFood(chest, "test:food_" + i);
        }
        for (ItemStack food : List.of(new ItemStack(Items.APPLE), new ItemStack(Items.BREAD), new ItemStack(Items.APPLE))) {
            post(new LivingEntityUseItemEvent.Finish(player, food));
        }
        // Only non-fall damage is counted: 60 + 60 = 120, as asserted below, and the 500 fall
        // damage is left out.
        damage(DamageTypes.GENERIC, 60);
        damage(DamageTypes.GENERIC, 60);
        damage(DamageTypes.FALL, 500);
        // Two distinct mobs, since the second zombie is a duplicate.
        for (EntityType<LivingEntity> mob : List.of(EntityType.ZOMBIE, EntityType.SKELETON, EntityType.ZOMBIE)) {
            post(new LivingDeathEvent(new LivingEntity(mob, player.level()), new DamageSource(DamageTypes.GENERIC, player)));
        }
        setInt(chest, "air_ticks", 99999);
        tick();
        // Ten foods raise max health from 20 to 22, 120 damage taken gives armor 1, two mob kinds
        // raise attack damage from 1.0 to 1.1, and the large air_ticks grants mayfly.
        assertEquals(22.0, player.getAttribute(Attributes.MAX_HEALTH).getValue());
        assertEquals(120.0F, getFloat(chest, "damage_taken"));
        assertEquals(1.0, player.getAttribute(Attributes.ARMOR).getValue());
        assertEquals(1.1, player.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        assertTrue(player.getAbilities().mayfly);

        player.getAbilities().flying = true;
        // Taking the chestplate off must remove every bonus on the next tick and end flight, even
        // mid-flight.
        player.setItemSlot(CHEST, ItemStack.EMPTY);
        tick();
        assertEquals(20.0, player.getAttribute(Attributes.MAX_HEALTH).getValue());
        assertEquals(0.0, player.getAttribute(Attributes.ARMOR).getValue());
        assertEquals(1.0, player.getAttribute(Attributes.ATTACK_DAMAGE).getValue());
        assertFalse(player.getAbilities().mayfly || player.getAbilities().flying);
        // Flight granted afterwards is kept, so mayfly is taken away when the piece leaves, not on
        // every tick without it.
        player.getAbilities().mayfly = true;
        tick();
        assertTrue(player.getAbilities().mayfly);
    }

    @Test
    void leggingsCountWalkingSwimmingAndSprintJumpsButNotTeleports() {
        ItemStack legs = wear(player, LEGS, "progressive_leggings");
        player.setPos(10, 64, 10);
        tick();
        // The move of 3 east, 6 up and 4 south adds only its horizontal 5. The 100-block move that
        // follows adds nothing, as a teleport.
        player.setPos(13, 70, 14);
        tick();
        player.setPos(113, 70, 14);
        tick();
        // In water the 2-block rise counts as swimming and not as travel, so distance_traveled
        // stays 5.
        player.inWater = true;
        player.setPos(113, 72, 14);
        tick();
        assertEquals(5.0F, getFloat(legs, "distance_traveled"));
        assertEquals(2.0F, getFloat(legs, "distance_swum"));

        // Only the sprinting jump is counted.
        post(new LivingEvent.LivingJumpEvent(player));
        player.setSprinting(true);
        post(new LivingEvent.LivingJumpEvent(player));
        assertEquals(1, getInt(legs, "jumps"));

        setFloat(legs, "distance_swum", 200);
        setInt(legs, "jumps", 500);
        // Each row pairs a distance traveled with the movement speed it gives. The tiers start at
        // 1000, 10000 and 100000, and 999 keeps the base 0.1.
        double[][] speedTiers = { { 999, 0.1 }, { 1000, 0.12 }, { 10000, 0.14 }, { 100000, 0.16 } };
        for (double[] tier : speedTiers) {
            setFloat(legs, "distance_traveled", (float) tier[0]);
            tick();
            assertEquals(tier[1], player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1e-9);
        }
        // These values come from the distance_swum of 200 and the 500 jumps seeded above.
        assertEquals(0.33, player.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY).getValue(), 1e-9);
        assertEquals(1.6, player.getAttribute(Attributes.STEP_HEIGHT).getValue(), 1e-9);
        // One jump short of 500 drops step height back to the base 0.6, so 500 is the exact
        // threshold.
        setInt(legs, "jumps", 499);
        tick();
        assertEquals(0.6, player.getAttribute(Attributes.STEP_HEIGHT).getValue(), 1e-9);
    }

    @Test
    void bootsDodgeByBiomesVisitedAndAbsorbFallsByFallDamageTaken() {
        ItemStack boots = wear(player, FEET, "progressive_boots");
        assertFalse(post(new LivingIncomingDamageEvent(player)).isCanceled());
        tick();
        // The first tick recorded the level's starting biome. Two ticks in the desert add the
        // desert only once, giving 2.
        player.level().setBiome(Biomes.DESERT);
        tick();
        tick();
        assertEquals(2, getUniqueBiomesCount(boots));
        for (int i = 0; i < 98; i++) {
            addBiome(boots, "test:biome_" + i);
        }
        // With 100 distinct biomes, the incoming damage is cancelled.
        assertTrue(post(new LivingIncomingDamageEvent(player)).isCanceled());

        // With no fall damage recorded, a fall passes at full strength, and other damage is not
        // reduced.
        assertEquals(100.0F, damage(DamageTypes.FALL, 100).getNewDamage());
        assertEquals(10.0F, damage(DamageTypes.GENERIC, 10).getNewDamage());
        setFloat(boots, "fall_damage_taken", 250);
        // At 250 recorded fall damage, a fall is halved from 10 to 5, yet the counter grows by the
        // full 10.
        assertEquals(5.0F, damage(DamageTypes.FALL, 10).getNewDamage());
        assertEquals(260.0F, getFloat(boots, "fall_damage_taken"));
        setFloat(boots, "fall_damage_taken", 500);
        assertEquals(0.0F, damage(DamageTypes.FALL, 10).getNewDamage());
    }

    @Test
    void fullSetRaisesAnEnchantmentHourlyAndWaitsForAnEnchantedPiece() {
        ItemStack chest = wear(player, CHEST, "progressive_chestplate");
        wear(player, HEAD, "progressive_helmet");
        wear(player, FEET, "progressive_boots");
        ItemStack legs = wear(player, LEGS, "progressive_leggings");
        // The hourly timer is kept on the chestplate. 71999 is one tick short of 72000, an hour at
        // 20 ticks a second.
        setInt(chest, "enchant_upgrade_timer", 71999);
        tick();
        tick();
        // With no enchanted piece, the timer runs past 72000 instead of resetting.
        assertEquals(72001, getInt(chest, "enchant_upgrade_timer"));

        Holder<Enchantment> protection = Holder.direct(new Enchantment());
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.set(protection, 2);
        legs.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
        // Once a piece is enchanted, the pending upgrade fires: protection goes from 2 to 3, one
        // enchanting sound plays and the timer restarts at 0.
        tick();
        assertEquals(3, legs.get(DataComponents.ENCHANTMENTS).getLevel(protection));
        assertEquals(List.of(SoundEvents.ENCHANTMENT_TABLE_USE), player.level().playedSounds);
        assertEquals(0, getInt(chest, "enchant_upgrade_timer"));
    }

    private void tick() {
        post(new PlayerTickEvent.Post(player));
    }

    private PlayerInteractEvent.RightClickItem rightClick() {
        return post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
    }

    private DamageContainer damage(ResourceKey<DamageType> type, float amount) {
        // The damage source has no entity. The returned container holds the amount after the
        // handlers ran, read through getNewDamage.
        return post(new LivingDamageEvent.Pre(player, new DamageContainer(new DamageSource(type, null), amount))).getContainer();
    }
}
