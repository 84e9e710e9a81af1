// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.level.material;

public enum MapColor { WOOD, COLOR_BLACK, COLOR_RED }
