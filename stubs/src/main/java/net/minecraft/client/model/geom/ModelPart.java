// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.model.geom;

/** A baked layer: its mesh's shape on a texture of that size. */
public record ModelPart(String shape, int textureWidth, int textureHeight) {
    @Override public String toString() { return shape + " " + textureWidth + "x" + textureHeight; }
}
