// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.level.block.sounds;

public enum BlockSoundSets { WOOD }
