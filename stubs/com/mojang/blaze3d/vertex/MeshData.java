// Stand-in for the host's API, not the real thing.
package com.mojang.blaze3d.vertex;

import java.util.List;

import org.joml.Vector3f;

/** The vertices as given: positions after their pose, colours as ARGB. */
public record MeshData(List<Vector3f> positions, List<Integer> colors) {
}
