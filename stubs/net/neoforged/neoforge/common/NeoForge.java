// Stand-in for the host's API, not the real thing.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    /** The game bus, on which the host posts the game's events. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
