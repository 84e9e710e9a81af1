// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.renderer.blockentity.state;

public class BlockEntityRenderState {}
