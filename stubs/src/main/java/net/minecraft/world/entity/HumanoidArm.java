// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.entity;

public enum HumanoidArm { RIGHT }
