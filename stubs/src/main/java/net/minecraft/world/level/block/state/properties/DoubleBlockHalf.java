// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf { LOWER, UPPER }
