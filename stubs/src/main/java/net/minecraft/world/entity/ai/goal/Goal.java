// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.entity.ai.goal;

/** The stand-in runs no goals: they only look around. */
public abstract class Goal {}
