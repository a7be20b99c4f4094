// Stand-in for the host's API, not the real thing.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/** Each default is a player's base value. */
public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = attribute(20.0);
    public static final Holder<Attribute> ARMOR = attribute(0.0);
    public static final Holder<Attribute> ATTACK_DAMAGE = attribute(1.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = attribute(0.1);
    public static final Holder<Attribute> WATER_MOVEMENT_EFFICIENCY = attribute(0.0);
    public static final Holder<Attribute> STEP_HEIGHT = attribute(0.6);

    private static Holder<Attribute> attribute(double defaultValue) {
        return Holder.direct(new Attribute(defaultValue));
    }
}
