// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.model.geom;

/** A baked layer, known by its location. */
public record ModelPart(ModelLayerLocation layer) {}
