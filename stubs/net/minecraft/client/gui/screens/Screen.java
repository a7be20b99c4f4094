// Stand-in for the host's API, not the real thing.
package net.minecraft.client.gui.screens;

public class Screen {
    /** The Shift key, held or not: the host sets it, as no keyboard is read. */
    public static boolean shiftDown;

    public static boolean hasShiftDown() {
        return shiftDown;
    }
}
