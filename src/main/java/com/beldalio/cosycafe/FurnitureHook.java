/*
 * Reports the seat height of a block from the furniture mod when it is a Seatable that counts as a
 * seat, otherwise -1.
 */
package com.beldalio.cosycafe;

import com.beldalio.cosyfurniture.Seatable;

import net.minecraft.world.level.block.state.BlockState;

/** Seats provided by the furniture mod's Seatable blocks. */
public final class FurnitureHook {
    private FurnitureHook() {}

    /** -1 means not a seat. */
    public static double seatHeight(BlockState state) {
        return state.getBlock() instanceof Seatable s && s.isSeat() ? s.seatHeight() : -1;
    }
}
