/*
 * Checks the rules under the till: Coins splitting, describing and pricing, and the till's spawn
 * interval and its reasons for blocking spawns. It also covers queue spots, seat order, a
 * regular's walkout, and the TillView codec round trip. Tests call TillBlockEntity directly on the
 * server level and use Host commands to open the till and advance ticks. CafeConfig.perTill is
 * static, so the test that lowers it puts it back in a finally block.
 */
package com.beldalio.cosycafe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** The rules the till's jobs rest on: coins, prices, spawning, queue spots and seats. */
class RulesTest {
    final Host host = new Host();
    final ServerLevel level = host.console.server().level();

    @Test
    void coinsSplitInStacksOf99() {
        // From the tests, silver is worth 9 copper and gold 81, so 277 is 3·81 + 3·9 + 7. In
        // stacks of 99, 250 gold gives 99, 99 and 52, which is three stacks.
        assertEquals(3, Coins.split(250 * Coins.GOLD).size());
        // Zero coins split into no stacks.
        assertTrue(Coins.split(0).isEmpty());
        assertEquals("3g 3s 7c", Coins.describe(277));
    }

    @Test
    void pricesFollowNutritionWithAFloorAndATreatPremium() {
        assertEquals(4, Coins.price(new ItemStack(Items.STONE)));
        assertEquals(9, Coins.price(new ItemStack(Items.COOKIE))); // nutrition 2 raised to 3, plus 6 for a treat
    }

    @Test
    void spawnIntervalShrinksWithRatingAndBusyAndLimitsBlockSpawning() {
        host.run("/cosycafe shop cafe");
        TillBlockEntity till = (TillBlockEntity) level.getBlockEntity(new BlockPos(0, 64, 2));
        RandomSource random = level.getRandom();
        for (int i = 0; i < 20; i++) {
            int ticks = till.interval(random);
            // At the starting rating of 3, an interval is 600 ticks give or take 20%, which is 480
            // to 720.
            assertTrue(ticks >= 480 && ticks <= 720, "" + ticks);
        }
        till.setRating(5f); // 600 ticks shrink to 360
        // 432 is 360 plus 20%.
        for (int i = 0; i < 20; i++) assertTrue(till.interval(random) <= 432);
        till.setBalance(Upgrade.BUSY.next(0));
        till.buy(level, null, Upgrade.BUSY); // and again to 288
        // 346 is 288 plus 20% (345.6), rounded up.
        for (int i = 0; i < 20; i++) assertTrue(till.interval(random) <= 346);
        till.setRating(3f);
        // The shop is built closed. Once click 0 opens it, null means nothing blocks spawning.
        assertEquals("closed", till.blocked(level));
        host.run("use 0 64 2", "click 0");
        assertNull(till.blocked(level));
        int perTill = CafeConfig.perTill;
        try {
            // With room for one customer per till, the customer that arrives within 100 ticks
            // fills the till.
            CafeConfig.perTill = 1;
            host.run("tick 100");
            assertEquals("till_full", till.blocked(level));
        } finally {
            CafeConfig.perTill = perTill;
        }
        // Spot 0 is right in front of the south-facing till. With stone at z 5, asking for spot 5
        // gives z 4, the last spot before the stone.
        assertEquals(new BlockPos(0, 64, 3), till.queueSpot(level, 0));
        host.run("place 0 64 5 minecraft:stone");
        assertEquals(new BlockPos(0, 64, 4), till.queueSpot(level, 5));
        // The built cafe has four seats, listed nearest to the till first.
        assertEquals(4, till.seats().size());
        assertEquals(4, till.seats().getFirst().getZ()); // nearest first
    }

    @Test
    void aRegularsWalkOutIsCountedButLeavesTheRatingAlone() {
        host.run("/cosycafe shop cafe", "use 0 64 2", "click 0", "tick 100");
        TillBlockEntity till = (TillBlockEntity) level.getBlockEntity(new BlockPos(0, 64, 2));
        Customer c = till.customers().getFirst();
        // The first customer is set up again with the true flag, keeping its position and want.
        // Patience 1 then makes it walk out within five ticks, which counts the walkout but keeps
        // the rating at 3.
        c.setup(till.getBlockPos(), c.blockPosition(), c.want(), 20, true, 0);
        c.setPatience(1);
        host.run("tick 5");
        assertEquals(1, till.walkouts());
        assertEquals(3f, till.rating());
    }

    @Test
    void theTillViewComesBackFieldByField() {
        // Every field is distinct, so two fields swapped on decode would break equality.
        var view = new Net.TillView(new BlockPos(1, 64, -2), true, false, "Alex", 1, 2, 3, 4, 5, 6,
                List.of(11, 12, 13, 14), 7, 8, 9, false, 10);
        var buf = new RegistryFriendlyByteBuf();
        Net.TillView.CODEC.encode(buf, view);
        assertEquals(view, Net.TillView.CODEC.decode(buf));
    }
}
