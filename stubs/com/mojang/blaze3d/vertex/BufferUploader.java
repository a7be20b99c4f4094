// Stand-in for the host's API, not the real thing.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    /** The last mesh drawn, kept for the host to read, as nothing is put on a screen. */
    public static MeshData lastDrawn;

    public static void drawWithShader(MeshData mesh) {
        lastDrawn = mesh;
    }
}
