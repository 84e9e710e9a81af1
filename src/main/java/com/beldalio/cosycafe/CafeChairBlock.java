/*
 * Defines a chair block with a seat-and-back outline handed to FacingBlock, and using it with an
 * empty hand seats the player. On the server it asks SeatEntity.place for a seat at the chair's
 * position and starts the player riding it, while the client only reports success.
 */
package com.beldalio.cosycafe;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;

/** A bistro chair. Right-click it and you sit down. */
public class CafeChairBlock extends FacingBlock {

    public CafeChairBlock(BlockBehaviour.Properties props) {
        // Boxes are in sixteenths of a block, so the back, rising from 9 to 20, reaches above the
        // top of the block space.
        super(props, Shapes.or(
                Block.box(3, 0, 3, 13, 9, 13),     // the seat
                Block.box(3, 9, 11, 13, 20, 13))); // the back
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Sneaking or already riding passes the use on, so nobody is seated twice.
        if (player.isShiftKeyDown() || player.isPassenger()) return InteractionResult.PASS;
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        SeatEntity seat = SeatEntity.place(level, pos);
        // A null seat leaves the player standing and passes the use on.
        if (seat == null) return InteractionResult.PASS;

        player.startRiding(seat);
        return InteractionResult.SUCCESS_SERVER;
    }
}
