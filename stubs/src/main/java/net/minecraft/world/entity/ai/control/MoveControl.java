// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Steps the mob toward the wanted position at its movement speed. */
public class MoveControl {
    private final Mob mob;
    private Vec3 wanted;
    private double speed;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wanted = new Vec3(x, y, z);
        this.speed = speed;
    }

    /**
     * This sets the position directly with no collision or gravity, whereas Minecraft sets a
     * walking speed.
     */
    public void tick() {
        if (wanted == null) return;
        double dx = wanted.x - mob.getX(), dz = wanted.z - mob.getZ();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double step = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speed;
        if (dist <= step) {
            mob.setPos(wanted.x, wanted.y, wanted.z);
        } else {
            mob.setPos(mob.getX() + dx / dist * step, wanted.y, mob.getZ() + dz / dist * step);
            mob.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
        }
        if (dist <= step) wanted = null;
    }
}
