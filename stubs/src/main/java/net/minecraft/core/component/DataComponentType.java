// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {}
