/*
 * The shop counter: one item can be put on it for a queueing customer to take, and it joins with
 * the counters or till beside it into one run.
 */
package com.beldalio.cosycafe;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/** A serving counter holding one item in a ShelfBlockEntity. */
public class CounterBlock extends FacingBlock implements EntityBlock {

    /** Joined with a counter or till on the counter's left (counter-clockwise of its facing) or right. */
    public static final BooleanProperty LEFT = BooleanProperty.create("left");
    /**
     * RIGHT is the clockwise side of the facing. joined computes both flags from the blocks on
     * either side.
     */
    public static final BooleanProperty RIGHT = BooleanProperty.create("right");

    public CounterBlock(BlockBehaviour.Properties props) {
        // Full footprint, 14/16 of a block high. The outline is the same from every side, so
        // turning it with the facing leaves it unchanged.
        super(props, Block.box(0, 0, 0, 16, 14, 16));
        // FacingBlock.getStateForPlacement starts from this default, so a counter is placed
        // unjoined until joined sets the flags.
        registerDefaultState(defaultBlockState().setValue(LEFT, false).setValue(RIGHT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super adds FACING. Without it the state has no FACING, and getValue(FACING) in joined
        // would throw.
        super.createBlockStateDefinition(builder);
        builder.add(LEFT, RIGHT);
    }

    /** A counter's state joined with its neighbours; any other state comes back unchanged. */
    public static BlockState joined(BlockState state, Level level, BlockPos pos) {
        // Lets callers pass any state, such as a till's, and get it back untouched, since only
        // counters have LEFT and RIGHT.
        if (!(state.getBlock() instanceof CounterBlock)) return state;
        // Example: a counter facing south at x 2 looks east at x 3 for LEFT and west at x 1 for
        // RIGHT.
        Direction facing = state.getValue(FACING);
        return state.setValue(LEFT, joins(level.getBlockState(pos.relative(facing.getCounterClockWise()))))
                .setValue(RIGHT, joins(level.getBlockState(pos.relative(facing.getClockWise()))));
    }

    private static boolean joins(BlockState next) {
        // Only counters and tills join. Air or any other block leaves that side unjoined.
        return next.getBlock() instanceof CounterBlock || next.getBlock() instanceof TillBlock;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // With an empty hand, this result makes the game go on to useWithoutItem, which takes the
        // item back.
        if (stack.isEmpty()) return InteractionResult.TRY_WITH_EMPTY_HAND;
        // Only the server changes the shelf, and only while slot 0 is empty. A filled slot leaves
        // both the counter and the held stack as they were, yet still returns SUCCESS.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ShelfBlockEntity shelf
                && shelf.get(0).isEmpty()) {
            // The copy is made before shrinking: shrinking a one-item stack first would empty it,
            // and copying an empty stack gives nothing. Holding 5 bread leaves 4 in hand and 1 on
            // the counter.
            shelf.set(0, stack.copyWithCount(1));
            stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ShelfBlockEntity shelf) {
            // take empties slot 0 and returns what it held, which is empty if nothing was there.
            ItemStack back = shelf.take(0);
            // Inventory.add takes what fits, and whatever is left in back is dropped at the
            // player's position instead of being lost.
            if (!player.getInventory().add(back))
                Containers.dropItemStack(level, player.getX(), player.getY(), player.getZ(), back);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The counter shares the menu board's six-slot entity, but this block only reads and
        // writes slot 0.
        return new ShelfBlockEntity(pos, state);
    }
}
