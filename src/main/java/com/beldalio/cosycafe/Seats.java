/*
 * Maps a block state to the height at which a rider sits, with -1 meaning the block cannot be sat
 * on.
 */
package com.beldalio.cosycafe;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Where a body can sit, by block state: our own cafe chair, furniture's seats
 * when that mod is loaded, and any block in the seats tag.
 */
public final class Seats {
    private Seats() {}

    /**
     * This is checked once when the class loads, so the furniture hook is called only when that
     * mod is present.
     */
    public static final boolean FURNITURE = FabricLoader.getInstance().isModLoaded("cosyfurniture");
    // seat height of our cafe chair
    public static final double CHAIR = 0.625;

    /** Seat height above the block, or -1 if this state is not a seat. */
    public static double height(BlockState state) {
        // The order matters: the chair wins first, then a furniture height of zero or more, and
        // only after that the tag at 0.5.
        if (state.getBlock() instanceof CafeChairBlock) return CHAIR;
        if (FURNITURE) {
            double h = FurnitureHook.seatHeight(state);
            if (h >= 0) return h;
        }
        return state.is(CosyCafe.SEATS) ? 0.5 : -1;
    }
}
