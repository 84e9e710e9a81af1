// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double fallback) {}
