// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.level.material;

/** The stand-in world holds no fluids. */
public final class FluidState {
    public static final FluidState EMPTY = new FluidState();

    private FluidState() {}

    public boolean isEmpty() { return true; }
}
