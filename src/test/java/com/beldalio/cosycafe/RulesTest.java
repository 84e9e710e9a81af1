package com.beldalio.cosycafe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** The rules the till's jobs rest on: coins, prices, spawning, queue spots and seats. */
class RulesTest {
    final Host host = new Host();
    final ServerLevel level = host.console.server().level();
    final ServerPlayer player = host.console.server().player();

    @Test
    void coinsSplitGreedilyInStacksOf99AndPayGivesChange() {
        assertEquals("[1 cosycafe:gold_coin, 2 cosycafe:silver_coin, 1 cosycafe:copper_coin]", Coins.split(100).toString());
        assertEquals(3, Coins.split(250 * Coins.GOLD).size());
        assertTrue(Coins.split(0).isEmpty());
        assertEquals("3g 3s 7c", Coins.describe(277));

        player.getInventory().add(new ItemStack(CosyCafe.COPPER_COIN, 10));
        assertFalse(Coins.pay(player, 11));
        assertEquals(10, Coins.count(player));
        assertTrue(Coins.pay(player, 1));
        assertEquals("0: 1 cosycafe:silver_coin", host.run("inv").strip());
    }

    @Test
    void pricesFollowNutritionWithAFloorAndATreatPremium() {
        assertEquals(6, Coins.price(new ItemStack(Items.MUSHROOM_STEW)));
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
            assertTrue(ticks >= 480 && ticks <= 720, "" + ticks);
        }
        assertEquals("closed", till.blocked(level));
        host.run("use 0 64 2", "click 0");
        assertNull(till.blocked(level));
        int perTill = CafeConfig.perTill;
        try {
            CafeConfig.perTill = 1;
            host.run("tick 100");
            assertEquals("till_full", till.blocked(level));
        } finally {
            CafeConfig.perTill = perTill;
        }
        assertEquals(new BlockPos(0, 64, 3), till.queueSpot(level, 0));
        host.run("place 0 64 5 minecraft:stone");
        assertEquals(new BlockPos(0, 64, 4), till.queueSpot(level, 5));
        assertEquals(4, till.seats().size());
        assertEquals(4, till.seats().getFirst().getZ()); // nearest first
    }

    @Test
    void theTillViewComesBackFieldByField() {
        var view = new Net.TillView(new BlockPos(1, 64, -2), true, false, "Alex", 1, 2, 3, 4, 5, 6,
                List.of(11, 12, 13, 14), 7, 8, 9, false, 10);
        var buf = new RegistryFriendlyByteBuf();
        Net.TillView.CODEC.encode(buf, view);
        assertEquals(view, Net.TillView.CODEC.decode(buf));
    }
}
