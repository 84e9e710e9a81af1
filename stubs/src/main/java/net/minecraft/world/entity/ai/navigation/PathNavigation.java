// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/** Walks the mob in a straight line toward its target. */
public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * This always gives a straight path and ignores accuracy, whereas Minecraft's can be null when
     * no route exists.
     */
    public Path createPath(BlockPos to, int accuracy) { return new Path(to); }

    public boolean moveTo(Path path, double speed) {
        Vec3 c = Vec3.atBottomCenterOf(path.target());
        return moveTo(c.x, c.y, c.z, speed);
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public void stop() { target = null; }

    public boolean isDone() { return target == null; }

    public void tick() {
        if (target == null) return;
        if (mob.position().distanceToSqr(target) < 0.01) target = null;
        else mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speed);
    }
}
