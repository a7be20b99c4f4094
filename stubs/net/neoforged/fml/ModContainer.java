// Stand-in for the host's API, not the real thing.
package net.neoforged.fml;

public class ModContainer {
}
