// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, NEUTRAL }
