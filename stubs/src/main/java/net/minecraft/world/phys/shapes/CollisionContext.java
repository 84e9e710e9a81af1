// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() {}; }
}
