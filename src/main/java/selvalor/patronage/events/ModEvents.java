/*
 * Tracks how each piece of a four-piece progressive armor set is used and turns those counts into
 * player bonuses. The jump, damage, kill and eating handlers write counters into the worn stack's
 * data through ArmorDataHelper. The server-side tick handler reads the counters back and rebuilds
 * effects, attribute modifiers and flight from them. Each modifier is transient, keyed by a fixed
 * id, and removed before it is re-added, so it follows the current counters and goes away when its
 * piece is taken off. Wearing the full set also runs an hourly timer, stored on the chestplate,
 * that raises one random enchantment by a level.
 */
package selvalor.patronage.events;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import selvalor.patronage.items.ModItems;
import selvalor.patronage.utility.ArmorDataHelper;

/**
 * The annotation registers every static method marked with SubscribeEvent, so each handler below
 * runs on its own event with no shared in-memory state; all progress lives on the item stacks or
 * in the player's persistent data.
 */
@EventBusSubscriber
public class ModEvents {

    /**
     * Fixed modifier ids let each tick remove exactly the modifier it added on the previous tick
     * before adding a fresh one with the updated value.
     */
    private static final ResourceLocation SPEED_MOD_ID = ResourceLocation.fromNamespaceAndPath("patronage",
            "armor_speed");
    private static final ResourceLocation SWIM_MOD_ID = ResourceLocation.fromNamespaceAndPath("patronage",
            "armor_swim");
    private static final ResourceLocation STEP_MOD_ID = ResourceLocation.fromNamespaceAndPath("patronage",
            "armor_step");
    private static final ResourceLocation HEALTH_MOD_ID = ResourceLocation.fromNamespaceAndPath("patronage",
            "armor_health");
    private static final ResourceLocation DYNAMIC_ARMOR_MOD_ID = ResourceLocation.fromNamespaceAndPath("patronage",
            "armor_boost");
    private static final ResourceLocation STRENGTH_MOD_ID = ResourceLocation.fromNamespaceAndPath("patronage",
            "armor_strength");

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Only server players are handled, so counters and attributes change on the authoritative
        // side only.
        if (event.getEntity() instanceof ServerPlayer player) {

            ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
            if (helmet.is(ModItems.PROGRESSIVE_HELMET.get())) {
                // The threshold check below uses the value read before this tick's increment, so
                // the effect starts one tick after the counter passes 12000.
                int ticks = ArmorDataHelper.getInt(helmet, "ticks_worn");
                ArmorDataHelper.setInt(helmet, "ticks_worn", ticks + 1);

                // 20 * 60 * 10 = 12000 ticks, ten minutes at 20 ticks per second. Night vision
                // lasts 220 ticks but is re-applied on every tick while the helmet is worn, so it
                // never runs out.
                if (ticks >= 20 * 60 * 10) {
                    player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 220, 0, false, false, false));
                }

                // Ticks spent below Y = 0 are only counted here; nothing in this handler reads
                // them back.
                if (player.getY() < 0) {
                    int deepTicks = ArmorDataHelper.getInt(helmet, "ticks_below_zero");
                    ArmorDataHelper.setInt(helmet, "ticks_below_zero", deepTicks + 1);
                }

                int hunger = ArmorDataHelper.getInt(helmet, "hunger_bars_eaten");
                // Reaching 1000 nutrition points logged by onFoodEaten grants a one-second
                // saturation effect, renewed each tick.
                if (hunger >= 1000) {
                    player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 20, 0, false, false, false));
                }
            }

            ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
            AttributeInstance healthAttr = player.getAttribute(Attributes.MAX_HEALTH);
            AttributeInstance armorAttr = player.getAttribute(Attributes.ARMOR);
            AttributeInstance strengthAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);

            // Starts false on every tick, so losing the chestplate or the air-time requirement
            // leads into the flight removal branch below.
            boolean canFly = false;

            // --- CHEST TICK LOGIC ---

            // Reset total strength modifier every tick
            if (strengthAttr != null) {
                // Removed before the chestplate check, unlike health and armor, so the add below
                // never meets an existing modifier with the same id, and the bonus is gone on any
                // tick without the chestplate.
                strengthAttr.removeModifier(STRENGTH_MOD_ID);
            }

            if (chest.is(ModItems.PROGRESSIVE_CHESTPLATE.get())) {
                // Health / Armor Attributes
                if (healthAttr != null) {
                    healthAttr.removeModifier(HEALTH_MOD_ID);
                    int uniqueFoods = ArmorDataHelper.getUniqueFoodsCount(chest);
                    // Integer division gives one heart (2.0 health) per ten distinct foods. For
                    // example, 25 foods gives 2 hearts, adding 4.0 maximum health; 9 foods adds
                    // nothing.
                    int heartsEarned = uniqueFoods / 10;
                    float bonusHealth = heartsEarned * 2.0f;
                    if (bonusHealth > 0)
                        healthAttr.addTransientModifier(
                                new AttributeModifier(HEALTH_MOD_ID, bonusHealth, AttributeModifier.Operation.ADD_VALUE));
                }
                if (armorAttr != null) {
                    armorAttr.removeModifier(DYNAMIC_ARMOR_MOD_ID);
                    float totalDamageTaken = ArmorDataHelper.getFloat(chest, "damage_taken");
                    // One armor point per 100 recorded damage, rounded down. For example, 250
                    // damage gives floor(2.5) = 2 armor.
                    double armorBonus = Math.floor(totalDamageTaken / 100.0f);
                    if (armorBonus > 0)
                        armorAttr.addTransientModifier(new AttributeModifier(DYNAMIC_ARMOR_MOD_ID, armorBonus,
                                AttributeModifier.Operation.ADD_VALUE));
                }

                // Strength Scaling
                if (strengthAttr != null) {
                    int uniqueMobs = ArmorDataHelper.getUniqueMobsCount(chest);
                    // 5% per unique mob (0.05)
                    double strengthBonus = uniqueMobs * 0.05;
                    if (strengthBonus > 0) {
                        strengthAttr.addTransientModifier(new AttributeModifier(STRENGTH_MOD_ID, strengthBonus,
                                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
                    }
                }

                // Flight Logic
                int airTicks = ArmorDataHelper.getInt(chest, "air_ticks");

                // Air time only grows while truly airborne, not while swimming, in lava or riding.
                // The counter is never reset here, so flight, once earned, stays earned for this
                // chestplate.
                if (!player.onGround() && !player.isInWater() && !player.isInLava() && !player.isPassenger()) {
                    airTicks++;
                    ArmorDataHelper.setInt(chest, "air_ticks", airTicks);
                }

                // 100000 ticks is about 83 minutes of air time at 20 ticks per second.
                if (airTicks >= 100000) {
                    canFly = true;
                }
            } else {
                // Remove modifiers if not wearing armor
                if (healthAttr != null)
                    healthAttr.removeModifier(HEALTH_MOD_ID);
                if (armorAttr != null)
                    armorAttr.removeModifier(DYNAMIC_ARMOR_MOD_ID);
            }

            // Apply Flight
            if (!player.isCreative() && !player.isSpectator()) {
                if (canFly) {
                    // onUpdateAbilities is only called when the flag actually changes, so
                    // abilities are not resent every tick. The player's data remembers that this
                    // chestplate granted the flight.
                    if (!player.getAbilities().mayfly) {
                        player.getAbilities().mayfly = true;
                        player.getPersistentData().putBoolean("patronage_flight", true);
                        player.onUpdateAbilities();
                    }
                } else if (player.getPersistentData().getBoolean("patronage_flight")) {
                    // Only flight that this chestplate granted is taken away, so flight from other
                    // sources stays. Flying is also cleared so the player drops.
                    player.getPersistentData().remove("patronage_flight");
                    if (player.getAbilities().mayfly) {
                        player.getAbilities().mayfly = false;
                        player.getAbilities().flying = false;
                        player.onUpdateAbilities();
                    }
                }
            }

            // --- LEGGINGS TICK LOGIC ---
            ItemStack legs = player.getItemBySlot(EquipmentSlot.LEGS);

            // All three leggings modifiers are cleared before the leggings check, so they vanish
            // on the first tick the leggings are off.
            AttributeInstance speedAttr = player.getAttribute(Attributes.MOVEMENT_SPEED);
            AttributeInstance swimAttr = player.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY);
            AttributeInstance stepAttr = player.getAttribute(Attributes.STEP_HEIGHT);

            if (speedAttr != null)
                speedAttr.removeModifier(SPEED_MOD_ID);
            if (swimAttr != null)
                swimAttr.removeModifier(SWIM_MOD_ID);
            if (stepAttr != null)
                stepAttr.removeModifier(STEP_MOD_ID);

            if (legs.is(ModItems.PROGRESSIVE_LEGGINGS.get())) {
                // Distance Tracking
                float currentX = (float) player.getX();
                float currentY = (float) player.getY();
                float currentZ = (float) player.getZ();

                float lastX = ArmorDataHelper.getFloat(legs, "last_x");
                float lastY = ArmorDataHelper.getFloat(legs, "last_y");
                float lastZ = ArmorDataHelper.getFloat(legs, "last_z");

                // All-zero saved coordinates mean no position has been stored yet, so this tick
                // only seeds the position and counts no distance. A player standing exactly at
                // 0,0,0 is re-seeded on each tick and gains nothing.
                if (lastX == 0 && lastY == 0 && lastZ == 0) {
                    ArmorDataHelper.setFloat(legs, "last_x", currentX);
                    ArmorDataHelper.setFloat(legs, "last_y", currentY);
                    ArmorDataHelper.setFloat(legs, "last_z", currentZ);
                } else {
                    float dx = currentX - lastX;
                    float dy = currentY - lastY;
                    float dz = currentZ - lastZ;

                    ArmorDataHelper.setFloat(legs, "last_x", currentX);
                    ArmorDataHelper.setFloat(legs, "last_y", currentY);
                    ArmorDataHelper.setFloat(legs, "last_z", currentZ);

                    // Land travel counts horizontal movement only. Vertical movement is added only
                    // in water, so falling or climbing does not count as walking but diving does
                    // count as swimming.
                    double distanceSq = dx * dx + dz * dz;
                    if (player.isInWater()) {
                        distanceSq += dy * dy;
                    }
                    float distance = (float) Math.sqrt(distanceSq);

                    // Per-tick steps of 8 blocks or more are ignored, so teleports and sudden
                    // position jumps add no distance; they only move the stored position.
                    if (distance > 0 && distance < 8) {
                        if (player.isInWater()) {
                            float swum = ArmorDataHelper.getFloat(legs, "distance_swum");
                            ArmorDataHelper.setFloat(legs, "distance_swum", swum + distance);
                        } else if (!player.isPassenger() && !player.isInLava()) {
                            float trav = ArmorDataHelper.getFloat(legs, "distance_traveled");
                            ArmorDataHelper.setFloat(legs, "distance_traveled", trav + distance);
                        }
                    }
                }

                // Attributes
                if (speedAttr != null) {
                    float trav = ArmorDataHelper.getFloat(legs, "distance_traveled");
                    double speedBonus = 0;
                    // Tiered speed bonus added to the base movement speed: 1000 blocks gives 0.02,
                    // 10000 gives 0.04, 100000 or more gives 0.06.
                    if (trav >= 100000)
                        speedBonus = 0.06;
                    else if (trav >= 10000)
                        speedBonus = 0.04;
                    else if (trav >= 1000)
                        speedBonus = 0.02;

                    if (speedBonus > 0)
                        speedAttr.addTransientModifier(
                                new AttributeModifier(SPEED_MOD_ID, speedBonus, AttributeModifier.Operation.ADD_VALUE));
                }

                if (swimAttr != null) {
                    float swum = ArmorDataHelper.getFloat(legs, "distance_swum");
                    double swimBonus = 0;
                    // Tiered swim bonus on water movement efficiency: 200 blocks gives 0.33, 2000
                    // gives 0.66, 20000 or more gives 1.0.
                    if (swum >= 20000)
                        swimBonus = 1.0;
                    else if (swum >= 2000)
                        swimBonus = 0.66;
                    else if (swum >= 200)
                        swimBonus = 0.33;

                    if (swimBonus > 0)
                        swimAttr.addTransientModifier(
                                new AttributeModifier(SWIM_MOD_ID, swimBonus, AttributeModifier.Operation.ADD_VALUE));
                }

                if (stepAttr != null) {
                    int jumps = ArmorDataHelper.getInt(legs, "jumps");
                    // The ratio is capped at 1.0, and the bonus is only applied once it reaches
                    // 1.0, so it is all or nothing. 500 sprint jumps add a full block of step
                    // height; 499 add nothing.
                    double stepBonus = Math.min(1.0, jumps / 500.0);
                    if (stepBonus >= 1.0)
                        stepAttr.addTransientModifier(
                                new AttributeModifier(STEP_MOD_ID, stepBonus, AttributeModifier.Operation.ADD_VALUE));
                }
            }

            // --- BOOTS BIOME TRACKING ---
            ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
            if (boots.is(ModItems.PROGRESSIVE_BOOTS.get())) {
                // The biome at the player's block is recorded every tick while the boots are worn.
                // Its key string feeds the dodge chance in onLivingIncomingDamage.
                player.level().getBiome(player.blockPosition()).unwrapKey().ifPresent(
                        biomeKey -> ArmorDataHelper.addBiome(boots, biomeKey.location().toString()));
            }

            // --- FULL SET CHECK AND ENCHANTMENTS ---
            boolean hasFullSet = helmet.is(ModItems.PROGRESSIVE_HELMET.get()) &&
                    chest.is(ModItems.PROGRESSIVE_CHESTPLATE.get()) &&
                    legs.is(ModItems.PROGRESSIVE_LEGGINGS.get()) &&
                    boots.is(ModItems.PROGRESSIVE_BOOTS.get());

            if (hasFullSet) {
                int upgradeTimer = ArmorDataHelper.getInt(chest, "enchant_upgrade_timer");
                upgradeTimer++;

                 // 20 * 60 * 60 = 72000 ticks, one hour of wearing the full set. The timer is only
                 // reset when an upgrade happens, so with no enchanted piece it stays above the
                 // threshold and retries on every tick.
                 if (upgradeTimer >= 20 * 60 * 60) {
                     List<ItemStack> piecesWithEnchants = new ArrayList<>();
                     // Only pieces that already carry at least one enchantment can be picked; no
                     // new enchantment is ever added.
                     if (!helmet.isEmpty() && !helmet.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty())
                         piecesWithEnchants.add(helmet);
                     if (!chest.isEmpty() && !chest.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty())
                         piecesWithEnchants.add(chest);
                     if (!legs.isEmpty() && !legs.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty())
                         piecesWithEnchants.add(legs);
                     if (!boots.isEmpty() && !boots.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty())
                         piecesWithEnchants.add(boots);

                     if (!piecesWithEnchants.isEmpty()) {
                         // One eligible piece is chosen uniformly, then one of its enchantments is
                         // chosen uniformly from that piece's set.
                         ItemStack selectedPiece = piecesWithEnchants.get(player.getRandom().nextInt(piecesWithEnchants.size()));

                         ItemEnchantments enchantments = selectedPiece.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
                         List<Holder<Enchantment>> uniqueEnchants = new ArrayList<>(enchantments.keySet());

                         if (!uniqueEnchants.isEmpty()) {
                             Holder<Enchantment> targetEnchant = uniqueEnchants.get(player.getRandom().nextInt(uniqueEnchants.size()));
                             int currentLevel = enchantments.getLevel(targetEnchant);

                             // Rewrites the enchantment component with the chosen entry one level
                             // higher, leaving the piece's other enchantments as they were.
                             // Nothing here caps the level.
                             selectedPiece.update(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY, currentEnchants -> {
                                 ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(currentEnchants);
                                 mutable.set(targetEnchant, currentLevel + 1);
                                 return mutable.toImmutable();
                             });

                             player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                                     SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.PLAYERS, 1.0f, 1.0f);

                             upgradeTimer = 0;
                         }
                     }
                 }
                 // Written back on every full-set tick, including the reset to 0 after an upgrade.
                 // When the set is incomplete the timer is left alone, not cleared.
                 ArmorDataHelper.setInt(chest, "enchant_upgrade_timer", upgradeTimer);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        // Only sprinting jumps in the leggings count toward the step-height bonus in onPlayerTick.
        if (event.getEntity() instanceof ServerPlayer player) {
            ItemStack legs = player.getItemBySlot(EquipmentSlot.LEGS);
            if (legs.is(ModItems.PROGRESSIVE_LEGGINGS.get())) {
                if (player.isSprinting()) {
                    int jumps = ArmorDataHelper.getInt(legs, "jumps");
                    ArmorDataHelper.setInt(legs, "jumps", jumps + 1);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);

            if (boots.is(ModItems.PROGRESSIVE_BOOTS.get())) {
                // The number of distinct biomes is used directly as a percent chance. For example,
                // 30 biomes give nextInt(100) < 30, a 30% dodge; 100 or more biomes cancel every
                // incoming hit.
                int dodgeChance = ArmorDataHelper.getUniqueBiomesCount(boots);

                if (dodgeChance > 0) {
                    if (player.getRandom().nextInt(100) < dodgeChance) {
                        // Cancelling the incoming-damage event drops the whole hit, so none of the
                        // damage handlers below see it.
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            DamageContainer container = event.getContainer();
            DamageSource source = container.getSource();
            // The damage as it stands in the container when this handler runs, before this handler
            // changes it.
            float rawDamage = container.getNewDamage();

            // Boots Logic
            ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
            if (boots.is(ModItems.PROGRESSIVE_BOOTS.get())) {
                if (source.is(DamageTypes.FALL)) {
                    // The raw fall damage is recorded before reduction. The absorption below uses
                    // the total from before this hit, so a hit never reduces itself.
                    float accumulated = ArmorDataHelper.getFloat(boots, "fall_damage_taken");
                    ArmorDataHelper.setFloat(boots, "fall_damage_taken", accumulated + rawDamage);

                    // Absorption grows linearly to 100% at 500 recorded fall damage. For example,
                    // with 250 recorded, a 10-damage fall is cut by 50% to 5.
                    float absorptionPct = Math.min(1.0f, accumulated / 500.0f);
                    float newDamage = rawDamage * (1.0f - absorptionPct);
                    container.setNewDamage(newDamage);
                }
            }

            // Chest Logic
            ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
            if (chest.is(ModItems.PROGRESSIVE_CHESTPLATE.get())) {
                // Fall damage is excluded, so the chestplate's armor bonus in onPlayerTick comes
                // only from other damage types.
                if (!source.is(DamageTypes.FALL)) {
                    // Reads the container again, so any change made earlier in this event is
                    // counted, not the raw value.
                    float incoming = container.getNewDamage();
                    float totalDamageTaken = ArmorDataHelper.getFloat(chest, "damage_taken");
                    ArmorDataHelper.setFloat(chest, "damage_taken", totalDamageTaken + incoming);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Credits the kill to the player who is the damage source's entity, keyed by the victim's
        // registry id, for the chestplate's strength scaling.
        if (event.getSource().getEntity() instanceof ServerPlayer player) {
            ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
            if (chest.is(ModItems.PROGRESSIVE_CHESTPLATE.get())) {
                String mobId = BuiltInRegistries.ENTITY_TYPE.getKey(event.getEntity().getType()).toString();
                ArmorDataHelper.addMobKilled(chest, mobId);
            }
        }
    }

    @SubscribeEvent
    public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ItemStack foodStack = event.getItem();
            // Only items with a food component count. Both pieces share the same registry id and
            // nutrition value for the item just finished.
            FoodProperties foodProps = foodStack.get(DataComponents.FOOD);

            if (foodProps != null) {
                String foodId = BuiltInRegistries.ITEM.getKey(foodStack.getItem()).toString();

                // Chest logic
                ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
                if (chest.is(ModItems.PROGRESSIVE_CHESTPLATE.get())) {
                    // Stores the food's item id; onPlayerTick turns the distinct-food count into
                    // bonus health.
                    ArmorDataHelper.addFood(chest, foodId);
                }

                // Helmet logic
                ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
                if (helmet.is(ModItems.PROGRESSIVE_HELMET.get())) {
                    int currentHunger = ArmorDataHelper.getInt(helmet, "hunger_bars_eaten");
                    // Adds the food's nutrition value to a running total that unlocks saturation
                    // and eating when full.
                    ArmorDataHelper.setInt(helmet, "hunger_bars_eaten", currentHunger + foodProps.nutrition());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        ItemStack itemStack = event.getItemStack();
        // The item only needs to carry a food component; this handler does not check which side it
        // runs on.
        if (itemStack.has(DataComponents.FOOD)) {
            ItemStack helmet = event.getEntity().getItemBySlot(EquipmentSlot.HEAD);
            if (helmet.is(ModItems.PROGRESSIVE_HELMET.get())) {
                int totalHunger = ArmorDataHelper.getInt(helmet, "hunger_bars_eaten");

                // Allow eating even when not hungry once enough hunger has been eaten
                if (totalHunger >= 1000 && !event.getEntity().canEat(false)) {
                    // Starts the eating use directly, then cancels the event with CONSUME so the
                    // normal right-click handling does not run again.
                    event.getEntity().startUsingItem(event.getHand());
                    event.setCancellationResult(InteractionResult.CONSUME);
                    event.setCanceled(true);
                }
            }
        }
    }
}
