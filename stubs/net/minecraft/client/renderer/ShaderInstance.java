// Stand-in for the host's API, not the real thing.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
