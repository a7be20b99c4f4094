// Stand-in for the host's API, not the real thing.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
