/*
 * Checks client-facing output through Host's creative, screen and render lines. It covers the
 * creative tab order, the till panel, the stall's offers and buying rules, and how customers,
 * seats and shelves are drawn. Stall purchases are also made through Stall.buy directly, to check
 * a short purse and goods that don't fit. Render lines are matched as text, and bubbleAboveBody
 * pulls y values out of them to compare heights.
 */
package com.beldalio.cosycafe;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Jobs 2, 19 to 22: the creative tab, the till and stall screens, and the rendering of customers and shelves. */
class ScreenTest {
    final Host host = new Host();

    @Test
    void theTabListsTheSixBlocksThenTheCoins() {
        // The tab icon is the till, followed by the six blocks and then the copper, silver and
        // gold coins in that order.
        assertTrue(host.run("creative").contains("""
                [tab] Cosy Cafe icon 1 cosycafe:till
                  1 cosycafe:till
                  1 cosycafe:shop_counter
                  1 cosycafe:menu_board
                  1 cosycafe:cafe_table
                  1 cosycafe:cafe_chair
                  1 cosycafe:shop_stall
                  1 cosycafe:copper_coin
                  1 cosycafe:silver_coin
                  1 cosycafe:gold_coin
                """));
    }

    @Test
    void theTillScreenShowsTheTillAndRefreshesAfterAClick() {
        // After "click 0" opens the bakery, the screen shown is the refreshed one. With a balance
        // of 0, Collect is inactive, and Busy at 1 silver 3 copper (12 copper) cannot be afforded.
        String out = host.run("/cosycafe shop bakery", "use 0 64 2", "click 0", "screen");
        assertTrue(out.contains("text \"Bakery\"") && out.contains("\"Open\"") && out.contains("\"Menu: 3 of 3\"")
                && out.contains("\"Seats: 4\"") && out.contains("button 0 \"Close the shop\"")
                && out.contains("button 1 \"Collect 0 copper\" inactive")
                && out.contains("button 2 \"Busy 0/3: 1 silver 3 copper\" inactive"), out);
    }

    @Test
    void theStallScreenListsTenOffersAndTheCoins() {
        // The player is moved to -4 64 6, in front of the stall at -4 64 8. With no coins, button
        // 9 "Buy" is inactive.
        String out = host.run("/cosycafe shop cafe", "tp -4 64 6", "use -4 64 8", "screen");
        assertTrue(out.contains("[screen] Stall") && out.contains("\"Your coins: 0 copper\"")
                && out.contains("button 9 \"Buy\" inactive"), out);
        // Two silver (18 copper) pay for offer 0 at 3 copper, leaving 15 as 1 silver 6 copper, and
        // the player gets 4 wheat seeds.
        out = host.run("give cosycafe:silver_coin 2", "use -4 64 8", "click 0", "inv", "screen");
        assertTrue(out.contains("0: 1 cosycafe:silver_coin") && out.contains("1: 6 cosycafe:copper_coin")
                && out.contains("4 minecraft:wheat_seeds") && out.contains("\"Your coins: 1 silver 6 copper\""), out);
    }

    @Test
    void theStallRefusesAShortPurseAndDropsGoodsThatDoNotFit() {
        host.run("/cosycafe shop cafe", "tp -4 64 6", "give cosycafe:copper_coin 2");
        ServerPlayer player = host.console.server().player();
        BlockPos stall = new BlockPos(-4, 64, 8);
        // 2 copper is short of the 3 needed, so buy returns false and the purse stays at 2 copper.
        String out = Host.capture(() -> assertFalse(Stall.buy(player, stall, 0)));
        assertTrue(out.contains("You need 3 copper for that."), out);
        assertTrue(host.run("inv").contains("0: 2 cosycafe:copper_coin"));

        // The purse now holds 4 copper, and every other slot is filled with stone. The buy still
        // succeeds and leaves 1 copper, but the seeds cannot fit and are dropped as an item
        // entity.
        player.getInventory().add(new ItemStack(CosyCafe.COPPER_COIN, 2));
        for (int i = 1; i < player.getInventory().getContainerSize(); i++)
            player.getInventory().setItem(i, new ItemStack(Items.STONE, 64));
        Host.capture(() -> assertTrue(Stall.buy(player, stall, 0)));
        assertTrue(host.run("inv").contains("0: 1 cosycafe:copper_coin"));
        out = host.run("entities");
        assertTrue(out.contains("minecraft:item") && out.contains("wheat_seeds"), out);
    }

    @Test
    void aWaitingCustomerIsDrawnWithItsLookBubbleAndWantAndLowerWhenRiding() {
        host.run("/cosycafe shop cafe", "use 0 64 2", "click 0", "tick 100");
        var level = host.console.server().level();
        // The customer is found in the queue spot at 0 64 3, in front of the till.
        Customer c = level.getEntitiesOfClass(Customer.class, new net.minecraft.world.phys.AABB(new BlockPos(0, 64, 3))).getFirst();
        String line = renderOf(c.getId());
        // The texture follows the customer's look, and the bubble item follows its patience stage.
        assertTrue(line.contains("model humanoid 64x64 texture cosycafe:textures/entity/customer/customer_" + c.look() + ".png"), line);
        assertTrue(line.contains("item cosycafe:bubble_" + c.patienceStage()) && line.contains("item " + BuiltInRegistries.ITEM.getKey(c.want().getItem()) + " at"), line);
        float above = bubbleAboveBody(line);

        SeatEntity seat = SeatEntity.place(level, new BlockPos(-3, 64, 4));
        c.startRiding(seat);
        // While riding a seat, the bubble sits more than 0.29 lower relative to the body, and the
        // seat itself draws nothing.
        assertTrue(above - bubbleAboveBody(renderOf(c.getId())) > 0.29f);
        assertTrue(renderOf(seat.getId()).endsWith("[]"));
    }

    @Test
    void countersAndBoardsDrawTheirItemsOnTheBlockFromTheClientsCopy() {
        String out = host.run("/cosycafe shop cafe", "give minecraft:bread", "use 1 64 2", "render");
        // Counter at 1 64 2: the item is drawn at the block centre plus 0.9 up, which is 1.50
        // 64.90 2.50. On the south-facing board the yaw is 0, so item 0 lands at 0.5 - 0.3 = 0.20,
        // 65 + 0.7 = 65.70 and 0.5 - 0.35 = 0.15.
        assertTrue(out.contains("[render] block 1 64 2: [item minecraft:bread at 1.50 64.90 2.50]"), out);
        // the board faces south, its panel at z 0 to 0.125: the items sit just in front of it
        assertTrue(out.contains("[render] block 0 65 0: [item minecraft:mushroom_stew at 0.20 65.70 0.15,"), out);
    }

    String renderOf(int id) {
        // orElseThrow fails the test when the entity has no render line.
        return host.run("render").lines().filter(l -> l.startsWith("[render] entity " + id + ":")).findFirst().orElseThrow();
    }

    /** How far above the body the bubble is drawn, from a render line. */
    static float bubbleAboveBody(String line) {
        // The first group skips x after "at" and captures y. The bubble pattern does the same, and
        // the difference of the two y values is the bubble's height above the body.
        Matcher body = Pattern.compile("png at \\S+ (\\S+)").matcher(line);
        Matcher bubble = Pattern.compile("bubble_\\d at \\S+ (\\S+)").matcher(line);
        assertTrue(body.find() && bubble.find(), line);
        return Float.parseFloat(bubble.group(1)) - Float.parseFloat(body.group(1));
    }
}
