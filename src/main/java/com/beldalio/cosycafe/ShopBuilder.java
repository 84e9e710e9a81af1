/*
 * Builds a shop around a till position on the server, placing each block with update flag 3. The
 * typed overload picks a three-item default menu and always furnishes the shop, while the general
 * overload takes any menu. Placement runs in order: till, counters, menu board and its stock, then
 * the optional tables, chairs and stall. Only after all of that does it recompute the joined shape
 * of the five-block counter run. It returns the till's block entity, or null when there is none at
 * that position.
 */
package com.beldalio.cosycafe;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/**
 * Lay down a whole shop around one till: serving counter at its sides, a menu
 * board, and optionally some seating and an outdoor stall.
 */
public final class ShopBuilder {
    private ShopBuilder() {}

    /**
     * Each of the five shop types maps to exactly three items, so the switch covers the whole
     * enum.
     */
    public static List<ItemStack> defaultMenu(ShopType type) {
        return switch (type) {
            case CAFE -> List.of(new ItemStack(Items.MUSHROOM_STEW), new ItemStack(Items.BAKED_POTATO), new ItemStack(Items.HONEY_BOTTLE));
            case BAKERY -> List.of(new ItemStack(Items.BREAD), new ItemStack(Items.CAKE), new ItemStack(Items.COOKIE));
            case SWEET_SHOP -> List.of(new ItemStack(Items.COOKIE), new ItemStack(Items.HONEY_BOTTLE), new ItemStack(Items.SWEET_BERRIES));
            case FLORIST -> List.of(new ItemStack(Items.POPPY), new ItemStack(Items.DANDELION), new ItemStack(Items.CORNFLOWER));
            case FISH_SHOP -> List.of(new ItemStack(Items.COOKED_COD), new ItemStack(Items.COOKED_SALMON), new ItemStack(Items.DRIED_KELP));
        };
    }

    public static @Nullable TillBlockEntity place(ServerLevel level, BlockPos till, Direction facing, ShopType type) {
        return place(level, till, facing, defaultMenu(type), true);
    }

    public static @Nullable TillBlockEntity place(ServerLevel level, BlockPos till, Direction facing, List<ItemStack> menu, boolean furnish) {
        // right is facing turned clockwise. Positive offsets along it go one way from the till and
        // negative offsets go the other.
        Direction right = facing.getClockWise();
        set(level, till, CosyCafe.TILL.defaultBlockState().setValue(FacingBlock.FACING, facing));
        // counter on both sides of the till
        for (int k : new int[]{-2, -1, 1, 2})
            set(level, till.relative(right, k), CosyCafe.COUNTER.defaultBlockState().setValue(FacingBlock.FACING, facing));
        // menu board two blocks behind the till, one block up
        BlockPos board = till.relative(facing, -2).above();
        set(level, board, CosyCafe.MENU_BOARD.defaultBlockState().setValue(FacingBlock.FACING, facing));
        // Only the first three menu items are stocked, each as a new stack of one that keeps just
        // the item.
        if (level.getBlockEntity(board) instanceof ShelfBlockEntity shelf)
            for (int i = 0; i < Math.min(menu.size(), 3); i++) shelf.set(i, new ItemStack(menu.get(i).getItem()));
        if (furnish) {
            // two tables with a chair on either side, in front of the counter
            for (int side : new int[]{-3, 3}) {
                // With side -3 and 3, this gives two tables three blocks along facing and three to
                // either side. Each table has a chair before it and a chair after it, both turned
                // to face the table.
                BlockPos t = till.relative(right, side).relative(facing, 3);
                set(level, t, CosyCafe.CAFE_TABLE.defaultBlockState());
                set(level, t.relative(facing, -1), CosyCafe.CAFE_CHAIR.defaultBlockState().setValue(FacingBlock.FACING, facing));
                set(level, t.relative(facing, 1), CosyCafe.CAFE_CHAIR.defaultBlockState().setValue(FacingBlock.FACING, facing.getOpposite()));
            }
            // the outdoor stall, off to the customer side
            set(level, till.relative(right, 4).relative(facing, 6),
                    CosyCafe.SHOP_STALL.defaultBlockState().setValue(FacingBlock.FACING, right.getOpposite()));
        }

        // join the counters and the till into one run
        for (int k = -2; k <= 2; k++) {
            // joined reads the level at each position, so the join runs only once all five blocks,
            // till included at offset 0, are in place.
            BlockPos p = till.relative(right, k);
            level.setBlock(p, CounterBlock.joined(level.getBlockState(p), level, p), 3);
        }
        // This returns null when there is no TillBlockEntity at the till position at this point.
        return level.getBlockEntity(till) instanceof TillBlockEntity t ? t : null;
    }

    private static void set(ServerLevel level, BlockPos p, BlockState s) {
        // Flag 3 both notifies neighbouring blocks and sends the change to clients.
        level.setBlock(p, s, 3);
    }
}
