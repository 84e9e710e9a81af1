// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final MoveControl moveControl = new MoveControl(this);
    private final LookControl lookControl = new LookControl(this);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // This runs on every level, whereas Minecraft registers goals only on the server side.
        registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20.0).add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    protected void registerGoals() {}

    public PathNavigation getNavigation() { return navigation; }
    public MoveControl getMoveControl() { return moveControl; }
    public LookControl getLookControl() { return lookControl; }

    public void setPermanentlyInvulnerable(boolean invulnerable) {}
    public void setDropChance(EquipmentSlot slot, float chance) {}
    public void setCanPickUpLoot(boolean canPickUp) {}
    /**
     * The mob never despawns here, whereas Minecraft's check can discard it.
     */
    public void checkDespawn() {}
    public boolean canBeLeashed() { return true; }

    protected void customServerAiStep(ServerLevel level) {}

    @Override
    public void tick() {
        super.tick();
        if (!(level() instanceof ServerLevel server) || isRemoved()) return;
        customServerAiStep(server);
        if (isRemoved() || isPassenger()) return;
        navigation.tick();
        moveControl.tick();
    }
}
