/*
 * Drives a scripted host through text commands such as use, click, tick, interact, break and
 * relog, then checks both the printed output and the till block entity's own state. Many tests
 * start from the shop built by the shop command and reach its till through till(). Direct calls
 * such as setBalance, setRating, setPatience, buy and action put the till into a chosen state that
 * would be slow to reach by play. Host.capture collects what those direct calls print.
 */
package com.beldalio.cosycafe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Jobs 6 to 15: running a till and serving its customers, on the shop that /cosycafe shop cafe builds. */
class TillTest {
    /**
     * The till that the shop command places; the scripts' "use 0 64 2" and "block 0 64 2" address
     * this same block.
     */
    static final BlockPos TILL = new BlockPos(0, 64, 2);

    /**
     * JUnit Jupiter makes a fresh instance of the class for each test method, so every test gets a
     * new Host, and level and player come from that host's server.
     */
    final Host host = new Host();
    final ServerLevel level = host.console.server().level();
    final ServerPlayer player = host.console.server().player();

    /**
     * Looked up again on every call, so it follows a till that was broken and placed anew; it
     * gives null when no block entity stands there.
     */
    TillBlockEntity till() { return (TillBlockEntity) level.getBlockEntity(TILL); }

    /**
     * The box reaches 20 blocks out from the till block on every side, so customers who have
     * walked farther away are not counted.
     */
    List<Customer> customers() { return level.getEntitiesOfClass(Customer.class, new net.minecraft.world.phys.AABB(TILL).inflate(20)); }

    /** The shop, opened, with its first customer waiting; the held item is what that customer wants. */
    Customer openWithCustomer() {
        // Button 0 opens the till, as the first test shows, and the 100 ticks give the first
        // customer time to arrive and queue.
        host.run("/cosycafe shop cafe", "use 0 64 2", "click 0", "tick 100");
        // getFirst throws NoSuchElementException if nobody has queued yet.
        Customer c = till().customers().getFirst();
        // The tests that follow select slot 0 for this item and slot 1 for anything given after
        // it.
        player.getInventory().add(c.want().copy());
        return c;
    }

    @Test
    void thePlacerOwnsTheTillAndOpensAndClosesItOthersAreRefused() {
        String out = host.run("/cosycafe shop cafe", "break 0 64 2", "place 0 64 2 cosycafe:till", "use 0 64 2",
                "click 0", "block 0 64 2", "click 0");
        assertTrue(out.contains("[sound] cosycafe:shop.bell") && out.contains("The shop is open."), out);
        assertTrue(out.contains("open=true") && out.contains("OwnerName=Player"), out);
        assertFalse(till().isOpen());

        // With the till owned by another player, this player is a stranger: the screen shows the
        // owner's name, and TOGGLE is refused so the shop stays closed.
        till().setOwner(new ServerPlayer(level, "Alex", 0));
        assertTrue(host.run("use 0 64 2", "screen").contains("Alex"));
        out = Host.capture(() -> TillBlockEntity.action(player, TILL, TillBlockEntity.TOGGLE));
        assertTrue(out.contains("This till belongs to Alex."), out);
        assertFalse(till().isOpen());

        // A till placed 30 blocks away from the shop has no menu board to sell from, so opening it
        // is refused.
        out = host.run("tp 30 64 28", "place 30 64 30 cosycafe:till", "use 30 64 30", "click 0");
        assertTrue(out.contains("the menu board is empty"), out);
    }

    @Test
    void collectPaysTheTakingsInFewestCoins() {
        host.run("/cosycafe shop cafe");
        // MoneyTest shows that a gold coin is worth 81 and a silver coin 9, so 100 copper pays out
        // as 1 gold, then 19 left makes 2 silver, then 1 copper.
        till().setBalance(100);
        String out = host.run("use 0 64 2", "click 1", "inv");
        assertTrue(out.contains("1 cosycafe:gold_coin") && out.contains("2 cosycafe:silver_coin")
                && out.contains("1 cosycafe:copper_coin"), out);
        assertEquals(0, till().balance());
        out = Host.capture(() -> TillBlockEntity.action(player, TILL, TillBlockEntity.COLLECT));
        assertFalse(out.contains("shop.coins"), out); // an empty till pays nothing
    }

    @Test
    void upgradesCostTheBalanceAndAreRefusedWhenShortOrMaxed() {
        host.run("/cosycafe shop cafe");
        // The balance is exactly the price of the first MENU level, so buying it with button 4
        // leaves 0 and raises the menu slots to 4.
        till().setBalance(Upgrade.MENU.next(0));
        host.run("use 0 64 2", "click 4");
        assertEquals(1, till().level(Upgrade.MENU));
        assertEquals(4, till().menuSlots());
        assertEquals(0, till().balance());
        // With the balance now at 0, a BUSY upgrade is refused, and the message quotes its
        // first-level price.
        String out = Host.capture(() -> TillBlockEntity.action(player, TILL, TillBlockEntity.UPGRADE + Upgrade.BUSY.ordinal()));
        assertTrue(out.contains("The till needs " + Upgrade.BUSY.next(0) + " copper for that."), out);
        // A balance large enough that only the level cap can stop the loop: each of the max()
        // purchases succeeds, and the next one is refused.
        till().setBalance(100000);
        for (int i = 0; i < Upgrade.REGULARS.max(); i++) assertTrue(till().buy(level, player, Upgrade.REGULARS));
        out = Host.capture(() -> assertFalse(till().buy(level, player, Upgrade.REGULARS)));
        assertTrue(out.contains("That upgrade is at its highest level."), out);
    }

    @Test
    void customersQueueWantingAMenuItemAndLeaveWithThePlayers() {
        Customer c = openWithCustomer();
        // The first customer stands one block from the till along z.
        assertEquals(new BlockPos(0, 64, 3), c.blockPosition());
        assertTrue(List.of(Items.MUSHROOM_STEW, Items.BAKED_POTATO, Items.HONEY_BOTTLE).contains(c.want().getItem()));
        assertEquals(0, till().queueIndex(c));
        // Taking the player 100 blocks away makes every customer leave within 20 ticks.
        host.run("tp 100 64 100", "tick 20");
        assertTrue(customers().isEmpty());
    }

    @Test
    void servingByHandPaysPriceAndTipThenTheCustomerDinesAndLeaves() {
        Customer c = openWithCustomer();
        ItemStack want = c.want().copy();
        // Starting the rating at 1 lets the test see the serve raise it.
        till().setRating(1f);
        // Offering stone from slot 1 is refused, and the customer repeats what it wants; the
        // wanted item stays in slot 0.
        String out = host.run("give minecraft:stone", "select 1", "interact " + c.getId());
        assertTrue(out.contains("I would like " + want.getHoverName().getString()), out);
        out = host.run("select 0", "interact " + c.getId());
        int paid = till().balance();
        assertTrue(paid > Coins.price(want) && out.contains("Thank you! Here's " + paid + " copper."), out); // with a tip
        assertEquals(1, till().served());
        assertTrue(till().rating() > 1f);
        assertTrue(player.getMainHandItem().isEmpty());
        // After 100 ticks the customer is sitting on a seat entity; 400 ticks later it has gone,
        // and its seat entity has been removed with it.
        host.run("tick 100");
        assertTrue(c.isPassenger() && c.getVehicle() instanceof SeatEntity);
        host.run("tick 400");
        assertTrue(c.isRemoved());
        assertTrue(level.getEntitiesOfClass(SeatEntity.class, new net.minecraft.world.phys.AABB(TILL).inflate(20)).isEmpty());
    }

    @Test
    void aCustomerTakesTheWantedItemFromACounter() {
        Customer c = openWithCustomer();
        // Putting the wanted item on the counter beside the till is enough: within 20 ticks the
        // customer takes it and pays.
        host.run("use 1 64 2");
        assertTrue(host.run("tick 20").contains("Thank you!"));
        assertFalse(c.wanting());
        assertEquals(1, till().served());

        // Two uses of the counter at -1 64 2 with stone in hand leave that single stone as the
        // only thing in the inventory.
        host.run("give minecraft:stone", "use -1 64 2", "use -1 64 2", "inv");
        assertEquals("1 minecraft:stone", host.run("inv").strip().substring(3));
    }

    @Test
    void withNoFreeSeatTheCustomerTakesItAway() {
        // Breaking these four blocks removes the shop's seats, so once served the customer leaves
        // at once with the item in hand and no seat entity is made.
        host.run("/cosycafe shop cafe", "break -3 64 4", "break -3 64 6", "break 3 64 4", "break 3 64 6",
                "use 0 64 2", "click 0", "tick 100");
        Customer c = till().customers().getFirst();
        ItemStack want = c.want().copy();
        player.getInventory().add(want.copy());
        host.run("interact " + c.getId(), "tick 1");
        assertEquals(Customer.State.LEAVING, c.state());
        assertTrue(c.getMainHandItem().is(want.getItem()));
        assertTrue(level.getEntitiesOfClass(SeatEntity.class, new net.minecraft.world.phys.AABB(TILL).inflate(20)).isEmpty());
    }

    @Test
    void aWalkOutCountsAndDropsTheRating() {
        Customer c = openWithCustomer();
        till().setRating(2.6f); // three stars
        // Patience 1 makes the customer give up within the next 5 ticks.
        c.setPatience(1);
        assertTrue(host.run("tick 5").contains("I've waited long enough"));
        assertEquals(1, till().walkouts());
        // A walkout takes 0.3 off the rating: 2.6 becomes 2.3, checked as 23 after scaling by 10
        // and rounding, which avoids float error.
        assertEquals(23, Math.round(till().rating() * 10));
        assertTrue(host.run("block 0 64 2").contains("stars=2"));
        assertEquals(Customer.MOOD_SAD, c.mood());
    }

    @Test
    void breakingATillDropsItsTakingsAndSendsItsCustomersAway() {
        openWithCustomer();
        // 10 copper drops as 1 silver worth 9 plus 1 copper.
        till().setBalance(10);
        String out = host.run("break 0 64 2", "entities");
        assertTrue(out.contains("stack 1 cosycafe:silver_coin") && out.contains("stack 1 cosycafe:copper_coin"), out);
        assertFalse(out.contains("cosycafe:customer"), out);
    }

    @Test
    void relogKeepsTheTillBoardAndCountersButNotCustomers() {
        // Breaking and placing the till anew makes this player its owner, as in the first test.
        host.run("/cosycafe shop cafe", "break 0 64 2", "place 0 64 2 cosycafe:till", "use 0 64 2", "click 0", "tick 100");
        // The first customer walks out, then up to 1000 single ticks pass until a customer who
        // still wants something is queued.
        till().customers().getFirst().setPatience(1);
        host.run("tick 5");
        for (int i = 0; i < 1000 && till().customers().stream().noneMatch(Customer::wanting); i++) host.run("tick");
        Customer c = till().customers().stream().filter(Customer::wanting).findFirst().orElseThrow();
        player.getInventory().add(c.want().copy());
        // Adding exactly the first BUSY price means buying it leaves the balance where it was, so
        // the saved balance comes only from the serve.
        till().setBalance(till().balance() + Upgrade.BUSY.next(0));
        till().buy(level, player, Upgrade.BUSY);
        host.run("interact " + c.getId(), "give minecraft:bread", "use -2 64 2");
        // The state of the till, the block at 0 65 0 and the counter is recorded before the relog
        // and must print the same afterwards.
        String saved = host.run("block 0 64 2", "block 0 65 0", "block -2 64 2");
        assertTrue(saved.contains("OwnerName=Player") && saved.contains("Served=1") && saved.contains("Walkouts=1")
                && saved.contains("Upgrades=[1, 0, 0, 0]") && !saved.contains("Balance=0,") && !saved.contains("Rating=30"), saved);
        assertTrue(saved.contains("Item2=1 minecraft:honey_bottle") && saved.contains("Item0=1 minecraft:bread"), saved);

        String out = host.run("relog", "/cosycafe count", "entities");
        // Customers are not kept across a relog: none is counted and none is listed among the
        // entities.
        assertTrue(out.contains("0 customer(s)") && !out.contains("cosycafe:customer"), out);
        assertEquals(saved, host.run("block 0 64 2", "block 0 65 0", "block -2 64 2"));
    }
}
