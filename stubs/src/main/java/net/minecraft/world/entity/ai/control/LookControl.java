// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    /** Turns the mob to face the spot. */
    public void setLookAt(Vec3 at) {
        mob.setYRot((float) Math.toDegrees(Math.atan2(-(at.x - mob.getX()), at.z - mob.getZ())));
    }
}
