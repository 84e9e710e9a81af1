// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
