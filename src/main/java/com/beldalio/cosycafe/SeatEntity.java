/*
 * A temporary rideable entity that holds a player at a seating block. place spawns one centred on
 * the block, at the height Seats.height reports, turned to the block's facing. tick then removes
 * it on the server once it has no passenger or the block stops counting as a seat. It is never
 * written to disk and takes no damage. Because tick discards a seat with no passengers, the caller
 * has to mount the rider before the seat's first server tick.
 */
package com.beldalio.cosycafe;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * An invisible, never-saved mount floating where you sit. The entity exists only
 * while someone is seated on a seating block.
 */
public class SeatEntity extends Entity {

    public SeatEntity(EntityType<? extends SeatEntity> type, Level level) {
        super(type, level);
        // With noPhysics set, the seat is not pushed out of the solid block it sits inside.
        noPhysics = true;
    }

    /** Spawn a seat on this block; null if the block is no seat or already taken. */
    public static SeatEntity place(Level level, BlockPos pos) {
        // A negative height means the block is not a seat, and this is checked together with
        // occupancy below.
        double y = Seats.height(level.getBlockState(pos));
        if (y < 0 || taken(level, pos)) return null;
        var seat = new SeatEntity(CosyCafe.SEAT, level);
        // Blocks without a FACING property give a yaw of 0.
        float yaw = level.getBlockState(pos).hasProperty(FacingBlock.FACING)
                ? level.getBlockState(pos).getValue(FacingBlock.FACING).toYRot() : 0;
        // For a cafe chair at y=64, the seat lands at y 64.625, centred in x and z.
        seat.snapTo(pos.getX() + 0.5, pos.getY() + y, pos.getZ() + 0.5, yaw, 0);
        level.addFreshEntity(seat);
        return seat;
    }

    public static boolean taken(Level level, BlockPos pos) {
        // A block counts as occupied when any seat entity overlaps its one-block box, whoever
        // rides it.
        return !level.getEntitiesOfClass(SeatEntity.class, new AABB(pos)).isEmpty();
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) return;
        // nobody sitting, or the block is no seat any more: stand the rider up and vanish
        if (getPassengers().isEmpty() || Seats.height(level().getBlockState(blockPosition())) < 0) {
            ejectPassengers();
            discard();
        }
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dims, float scale) {
        // The rider sits 0.65 below the seat. On a chair, that puts the attachment at block y +
        // 0.625 − 0.65, just under the block's base.
        return new Vec3(0, -0.65, 0);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void readAdditionalSaveData(ValueInput in) {}
    @Override protected void addAdditionalSaveData(ValueOutput out) {}

    /**
     * The seat is never saved, so it never comes back after a reload.
     */
    @Override public boolean shouldBeSaved() { return false; }
    /**
     * Returning false means no hit on the seat has any effect.
     */
    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }
}
