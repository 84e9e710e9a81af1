// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

/** A straight line to the target. */
public record Path(BlockPos target) {}
