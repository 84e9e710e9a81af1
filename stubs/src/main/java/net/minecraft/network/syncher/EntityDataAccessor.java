// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {}
