// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.entity.ai.goal;

public class GoalSelector {
    /** The stand-in runs no goals. */
    public void addGoal(int priority, Goal goal) {}
}
