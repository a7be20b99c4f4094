// Stand-in for the host's API, not the real thing.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    /** The game mode and the food bar, set by the host. */
    public boolean creative;
    public boolean spectator;
    public int foodLevel = 20;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /** The game sends the abilities to the client here; there is no client to send them to. */
    public void onUpdateAbilities() {
    }

    public boolean isCreative() {
        return creative;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public boolean canEat(boolean canAlwaysEat) {
        return canAlwaysEat || foodLevel < 20;
    }
}
