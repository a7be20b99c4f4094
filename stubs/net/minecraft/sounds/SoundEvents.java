// Stand-in for the host's API, not the real thing.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /**
     * This direct holder has no key, whereas the game's is a registered reference.
     */
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE =
            Holder.direct(new SoundEvent(ResourceLocation.withDefaultNamespace("item.armor.equip_netherite")));
    public static final SoundEvent ENCHANTMENT_TABLE_USE =
            new SoundEvent(ResourceLocation.withDefaultNamespace("block.enchantment_table.use"));
}
