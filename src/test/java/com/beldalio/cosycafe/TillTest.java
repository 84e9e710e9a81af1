package com.beldalio.cosycafe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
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
    static final BlockPos TILL = new BlockPos(0, 64, 2);

    final Host host = new Host();
    final ServerLevel level = host.console.server().level();
    final ServerPlayer player = host.console.server().player();

    TillBlockEntity till() { return (TillBlockEntity) level.getBlockEntity(TILL); }

    List<Customer> customers() { return level.getEntitiesOfClass(Customer.class, new net.minecraft.world.phys.AABB(TILL).inflate(20)); }

    /** The shop, opened, with its first customer waiting; the held item is what that customer wants. */
    Customer openWithCustomer() {
        host.run("/cosycafe shop cafe", "use 0 64 2", "click 0", "tick 100");
        Customer c = till().customers().getFirst();
        player.getInventory().add(c.want().copy());
        return c;
    }

    @Test
    void ownerOpensAndClosesOthersAreRefused() {
        String out = host.run("/cosycafe shop cafe", "use 0 64 2", "click 0", "block 0 64 2", "click 0");
        assertTrue(out.contains("[sound] cosycafe:shop.bell") && out.contains("The shop is open."), out);
        assertTrue(out.contains("till[facing=south,open=true"), out);
        assertFalse(till().isOpen());

        till().setOwner(new ServerPlayer(level, "Alex", 0));
        assertTrue(host.run("use 0 64 2", "screen").contains("Alex"));
        out = Host.capture(() -> TillBlockEntity.action(player, TILL, TillBlockEntity.TOGGLE));
        assertTrue(out.contains("This till belongs to Alex."), out);
        assertFalse(till().isOpen());

        out = host.run("tp 30 64 28", "place 30 64 30 cosycafe:till", "use 30 64 30", "click 0");
        assertTrue(out.contains("the menu board is empty"), out);
    }

    @Test
    void collectPaysTheTakingsInFewestCoins() {
        host.run("/cosycafe shop cafe");
        till().setBalance(100);
        String out = host.run("use 0 64 2", "click 1", "inv");
        assertTrue(out.contains("1 cosycafe:gold_coin") && out.contains("2 cosycafe:silver_coin")
                && out.contains("1 cosycafe:copper_coin"), out);
        assertEquals(0, till().balance());
        TillBlockEntity.action(player, TILL, TillBlockEntity.COLLECT); // empty till: nothing
        assertEquals(3, host.run("inv").lines().count());
    }

    @Test
    void upgradesCostTheBalanceAndAreRefusedWhenShortOrMaxed() {
        host.run("/cosycafe shop cafe");
        till().setBalance(Upgrade.MENU.next(0));
        host.run("use 0 64 2", "click 4");
        assertEquals(1, till().level(Upgrade.MENU));
        assertEquals(4, till().menuSlots());
        assertEquals(0, till().balance());
        String out = Host.capture(() -> TillBlockEntity.action(player, TILL, TillBlockEntity.UPGRADE + Upgrade.BUSY.ordinal()));
        assertTrue(out.contains("The till needs " + Upgrade.BUSY.next(0) + " copper for that."), out);
        till().setBalance(100000);
        for (int i = 0; i < Upgrade.REGULARS.max(); i++) assertTrue(till().buy(level, player, Upgrade.REGULARS));
        out = Host.capture(() -> assertFalse(till().buy(level, player, Upgrade.REGULARS)));
        assertTrue(out.contains("That upgrade is at its highest level."), out);
    }

    @Test
    void customersQueueWantingAMenuItemAndLeaveWithThePlayers() {
        Customer c = openWithCustomer();
        assertEquals(new BlockPos(0, 64, 3), c.blockPosition());
        assertTrue(List.of(Items.MUSHROOM_STEW, Items.BAKED_POTATO, Items.HONEY_BOTTLE).contains(c.want().getItem()));
        assertEquals(0, till().queueIndex(c));
        host.run("tp 100 64 100", "tick 20");
        assertTrue(customers().isEmpty());
    }

    @Test
    void servingByHandPaysPriceAndTipThenTheCustomerDinesAndLeaves() {
        Customer c = openWithCustomer();
        ItemStack want = c.want().copy();
        player.getInventory().setSelectedSlot(8);
        assertTrue(host.run("interact " + c.getId()).contains("I would like"));
        player.getInventory().setSelectedSlot(0);
        String out = host.run("interact " + c.getId());
        int paid = till().balance();
        assertTrue(paid >= Coins.price(want) && out.contains("Thank you! Here's " + paid + " copper."), out);
        assertEquals(1, till().served());
        host.run("tick 100");
        assertTrue(c.isPassenger() && c.getVehicle() instanceof SeatEntity);
        host.run("tick 400");
        assertTrue(c.isRemoved());
        assertTrue(level.getEntitiesOfClass(SeatEntity.class, new net.minecraft.world.phys.AABB(TILL).inflate(20)).isEmpty());
    }

    @Test
    void aCustomerTakesTheWantedItemFromACounter() {
        Customer c = openWithCustomer();
        host.run("use 1 64 2");
        assertTrue(host.run("tick 20").contains("Thank you!"));
        assertFalse(c.wanting());
        assertEquals(1, till().served());

        host.run("give minecraft:stone", "use -1 64 2", "use -1 64 2", "inv");
        assertEquals("1 minecraft:stone", host.run("inv").strip().substring(3));
    }

    @Test
    void withNoFreeSeatTheCustomerTakesItAway() {
        host.run("/cosycafe shop cafe", "break -3 64 4", "break -3 64 6", "break 3 64 4", "break 3 64 6",
                "use 0 64 2", "click 0", "tick 100");
        Customer c = till().customers().getFirst();
        player.getInventory().add(c.want().copy());
        assertTrue(host.run("interact " + c.getId(), "tick 100").contains("[interact]"));
        assertFalse(c.isPassenger());
        assertEquals(Customer.State.LEAVING, c.state());
    }

    @Test
    void aWalkOutCountsAndDropsTheRating() {
        Customer c = openWithCustomer();
        c.setPatience(1);
        assertTrue(host.run("tick 5").contains("I've waited long enough"));
        assertEquals(1, till().walkouts());
        assertEquals(26, Math.round(till().rating() * 10));
        assertEquals(Customer.MOOD_SAD, c.mood());
    }

    @Test
    void breakingATillDropsItsTakingsAndSendsItsCustomersAway() {
        openWithCustomer();
        till().setBalance(10);
        String out = host.run("break 0 64 2", "entities");
        assertTrue(out.contains("stack 1 cosycafe:silver_coin") && out.contains("stack 1 cosycafe:copper_coin"), out);
        assertFalse(out.contains("cosycafe:customer"), out);
    }

    @Test
    void relogKeepsTheTillBoardAndCountersButNotCustomers() {
        openWithCustomer();
        till().setBalance(42);
        till().buy(level, player, Upgrade.BUSY);
        host.run("give minecraft:bread", "select 1", "use -2 64 2", "relog");
        String out = host.run("block 0 64 2", "block 0 65 0", "block -2 64 2", "entities");
        assertTrue(out.contains("{Balance=30, OwnerName=, Rating=30, Served=0, Upgrades=[1, 0, 0, 0], Walkouts=0}"), out);
        assertTrue(out.contains("Item2=1 minecraft:honey_bottle") && out.contains("Item0=1 minecraft:bread"), out);
        assertFalse(out.contains("cosycafe:customer"), out);
    }
}
