// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.item;

public enum ItemDisplayContext { FIXED }
