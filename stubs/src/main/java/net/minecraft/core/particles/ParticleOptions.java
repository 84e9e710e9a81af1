// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.core.particles;

public interface ParticleOptions {}
