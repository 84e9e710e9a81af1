/*
 * Defines a table block whose outline is a thin top on a narrow post and foot. The outline is the
 * same for every block state because getShape ignores its arguments.
 */
package com.beldalio.cosycafe;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A cafe table: a broad flat top on a centre post, with a foot on the floor. */
public class CafeTableBlock extends Block {

    /**
     * The shape is built once and shared. In sixteenths, the top sits between 13 and 15, just
     * short of the block's full height.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            Block.box(1, 13, 1, 15, 15, 15), // the top
            Block.box(6.5, 1, 6.5, 9.5, 13, 9.5), // the centre post
            Block.box(3, 0, 3, 13, 1, 13)); // and the foot on the floor

    public CafeTableBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }
}
