// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public float boundingBoxHeight;
    public boolean isPassenger;
}
