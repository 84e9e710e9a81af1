// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private Shapes() {}

    public static VoxelShape empty() { return new VoxelShape(List.of()); }

    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        List<AABB> boxes = new ArrayList<>(first.boxes());
        for (VoxelShape s : others) boxes.addAll(s.boxes());
        return new VoxelShape(boxes);
    }

    /** The shape, given facing north, turned to each horizontal facing. */
    public static Map<Direction, VoxelShape> rotateHorizontal(VoxelShape north) {
        Map<Direction, VoxelShape> out = new EnumMap<>(Direction.class);
        VoxelShape s = north;
        for (Direction d = Direction.NORTH; !out.containsKey(d); d = d.getClockWise()) {
            out.put(d, s);
            // a quarter turn clockwise seen from above: (x, z) to (1 - z, x)
            s = new VoxelShape(s.boxes().stream()
                    .map(b -> new AABB(1 - b.maxZ, b.minY, b.minX, 1 - b.minZ, b.maxY, b.maxX)).toList());
        }
        return out;
    }
}
