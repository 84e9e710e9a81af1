/*
 * The base of the cafe's furniture that faces a way: the chair, menu board, till, counter and
 * stall. Its outline is given facing north and turned with the block's facing, and it is placed
 * facing back toward the player. tell shows a player one of the mod's messages over the hotbar.
 */
package com.beldalio.cosycafe;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block that faces one of the four horizontal directions. */
public class FacingBlock extends Block {

    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class,
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);

    /** The outline for each facing, turned from the one given facing north. */
    private final Map<Direction, VoxelShape> shapes;

    public FacingBlock(BlockBehaviour.Properties props, VoxelShape north) {
        super(props);
        this.shapes = Shapes.rotateHorizontal(north);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        return defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return shapes.get(state.getValue(FACING));
    }

    /** Shows the player message.cosycafe.<key> over the hotbar, filled with args. */
    public static void tell(Player player, String key, Object... args) {
        player.sendOverlayMessage(Component.translatable("message.cosycafe." + key, args));
    }
}
