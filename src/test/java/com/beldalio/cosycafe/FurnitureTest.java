/*
 * Registers two cosyfurniture blocks through a ModInitializer: a stool that is a Seatable seat at
 * 0.3 and a footrest that is not a seat. The tests then check that the till's seat count and
 * SeatEntity's height follow isSeat and seatHeight. A last test pins Seats.height for the cafe
 * chair, stairs and stone.
 */
package com.beldalio.cosycafe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldalio.cosyfurniture.Seatable;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.Test;

/** Job 23: with the furniture mod loaded (a stand-in among the test resources), its seats count. */
class FurnitureTest {
    /** The furniture mod's part: a stool that is a seat at 0.3 and a footrest that is not. */
    public static final class Furniture implements ModInitializer {
        @Override
        public void onInitialize() {
            register("stool", true, 0.3);
            register("footrest", false, 0.2);
        }

        private static void register(String name, boolean seat, double height) {
            // Registered as cosyfurniture:<name>, the id the "place" command uses.
            Registry.register(BuiltInRegistries.BLOCK, Identifier.fromNamespaceAndPath("cosyfurniture", name),
                    new Piece(BlockBehaviour.Properties.of(), seat, height));
        }
    }

    static final class Piece extends Block implements Seatable {
        /**
         * The values the Seatable methods hand back.
         */
        final boolean seat;
        final double height;

        Piece(BlockBehaviour.Properties props, boolean seat, double height) {
            super(props);
            this.seat = seat;
            this.height = height;
        }

        @Override public boolean isSeat() { return seat; }
        @Override public double seatHeight() { return height; }
    }

    final Host host = new Host();

    @Test
    void aSeatableStoolIsASeatAtItsHeightForTheTillAndForSitting() {
        // The stool goes at 2 64 3 and the footrest at 2 64 2. A bare cafe has 4 seats (see
        // RulesTest and ScreenTest), so "Seats: 5" shows that the stool counts and the footrest
        // does not.
        String out = host.run("/cosycafe shop cafe", "place 2 64 3 cosyfurniture:stool",
                "place 2 64 2 cosyfurniture:footrest", "use 0 64 2", "click 0", "screen");
        assertTrue(out.contains("\"Seats: 5\""), out);
        // The block's y of 64 plus the stool's seatHeight of 0.3 gives 64.3.
        assertEquals(64.3, SeatEntity.place(host.console.server().level(), new BlockPos(2, 64, 3)).getY(), 1e-9);
    }

    @Test
    void chairsAndTaggedBlocksAreSeatsAtTheirHeightsOthersAreNot() {
        assertEquals(Seats.CHAIR, Seats.height(CosyCafe.CAFE_CHAIR.defaultBlockState()));
        assertEquals(0.5, Seats.height(Blocks.OAK_STAIRS.defaultBlockState()));
        // -1 marks a block that is not a seat.
        assertEquals(-1, Seats.height(Blocks.STONE.defaultBlockState()));
    }
}
