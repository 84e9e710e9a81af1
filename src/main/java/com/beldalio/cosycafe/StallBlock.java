/*
 * The outdoor stall block: using it opens the stall's offers for that player.
 */
package com.beldalio.cosycafe;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A market stall selling Stall.OFFERS for coins. */
public class StallBlock extends FacingBlock {

    public StallBlock(BlockBehaviour.Properties props) {
        super(props, Block.box(0, 0, 0, 16, 16, 16));
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        if (player instanceof ServerPlayer p) Stall.show(p, pos);
        return InteractionResult.SUCCESS;
    }
}
