// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.network.protocol;

/** A packet handled by a listener of type T. */
public interface Packet<T> {}
