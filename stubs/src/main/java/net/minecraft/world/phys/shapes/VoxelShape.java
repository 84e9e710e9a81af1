// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

/** Boxes in block units, 0 to 1 (the back of a chair reaches higher). */
public record VoxelShape(List<AABB> boxes) {
    public boolean isEmpty() { return boxes.isEmpty(); }
}
