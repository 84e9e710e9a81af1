/*
 * Provides a wall-mounted menu board whose items are kept in a ShelfBlockEntity. Using an item on
 * it calls pin, which checks the item in order: sellable, not already listed, and room left; only
 * then does it store a single fresh copy in the first empty slot. An empty hand either unpins the
 * highest filled slot when sneaking or shows a help line with the item count and the limit. The
 * limit is the nearest till's menuSlots(), or 3 if no till is near. pin is static and accepts a
 * null player, so it can be called with no one to inform.
 */
package com.beldalio.cosycafe;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

/**
 * The menu board. Pin items to it with a right-click; shift-click with an
 * empty hand unpins the last one.
 */
public class MenuBoardBlock extends FacingBlock implements EntityBlock {

    public MenuBoardBlock(BlockBehaviour.Properties props) {
        // The shape is 16x16 and two pixels deep, covering z 14 to 16.
        super(props, Block.box(0, 0, 14, 16, 16, 16));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Placed against a wall, it faces the clicked face, e.g. clicking a block's north face
        // gives FACING north; placed on a floor or ceiling, it faces back toward the player.
        Direction face = ctx.getClickedFace();
        return defaultBlockState().setValue(FACING,
                face.getAxis().isHorizontal() ? face : ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // An empty hand is deferred to useWithoutItem; otherwise SUCCESS is returned whether or
        // not the pin worked.
        if (stack.isEmpty()) return InteractionResult.TRY_WITH_EMPTY_HAND;
        if (level instanceof ServerLevel server && server.getBlockEntity(pos) instanceof ShelfBlockEntity board) {
            pin(server, board, stack, player);
        }
        return InteractionResult.SUCCESS;
    }

    /** Pins the item if it is sellable, not yet on the menu, and the menu has room. */
    public static boolean pin(ServerLevel level, ShelfBlockEntity board, ItemStack stack,
                              @Nullable Player player) {
        if (!ShopType.sellable(stack)) {
            note(player, "not_sellable", stack.getHoverName());
            return false;
        }
        TillBlockEntity till = TillBlockEntity.near(level, board.getBlockPos());
        // The limit applies to the count of filled slots, so with no till nearby a fourth item is
        // refused as menu_full.
        int slots = till == null ? 3 : till.menuSlots();
        for (ItemStack s : board.items()) {
            if (!s.isEmpty() && s.is(stack.getItem())) {
                note(player, "already_on_menu", stack.getHoverName());
                return false;   // already up
            }
        }
        if (board.count() >= slots) {
            note(player, "menu_full", slots);
            return false;
        }
        // The loop covers six physical slots; if the limit allows more than six and all six are
        // filled, it returns false without telling the player.
        for (int i = 0; i < ShelfBlockEntity.SIZE; i++) {
            if (board.get(i).isEmpty()) {
                // A new one-count stack of the item is stored, so the player's own stack is left
                // unchanged.
                board.set(i, new ItemStack(stack.getItem()));
                level.playSound(null, board.getBlockPos(), SoundEvents.CHISELED_BOOKSHELF_INSERT,
                        SoundSource.BLOCKS, 0.6F, 1.3F);
                note(player, "pinned", stack.getHoverName(), Coins.price(stack));
                return true;
            }
        }
        return false;
    }

    /** Tells the player, if there is one. */
    private static void note(@Nullable Player player, String key, Object... args) {
        if (player != null) tell(player, key, args);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (level instanceof ServerLevel server && server.getBlockEntity(pos) instanceof ShelfBlockEntity board) {
            // Scanning from slot 5 down takes the highest filled slot, the one pin filled last
            // when no gaps are left; the removed stack is not given to the player.
            if (player.isShiftKeyDown()) {
                for (int i = ShelfBlockEntity.SIZE - 1; i >= 0; i--) {
                    if (!board.get(i).isEmpty()) {
                        board.take(i);
                        server.playSound(null, pos, SoundEvents.CHISELED_BOOKSHELF_PICKUP,
                                SoundSource.BLOCKS, 0.6F, 1.3F);
                        return InteractionResult.SUCCESS;
                    }
                }
            } else {
                // The help line shows the current count and the limit, worked out the same way as
                // in pin.
                TillBlockEntity till = TillBlockEntity.near(server, pos);
                tell(player, "menu_help", board.count(),
                        till == null ? 3 : till.menuSlots());
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The board stores its pinned items in a ShelfBlockEntity, the same class the customer
        // reads from counters, where isBoard() keeps boards from being taken from.
        return new ShelfBlockEntity(pos, state);
    }
}
