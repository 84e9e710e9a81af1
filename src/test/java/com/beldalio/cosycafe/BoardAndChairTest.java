/*
 * Drives a fresh server through Host's command lines to check the menu board, shop types and
 * chairs. The board tests cover pinning and unpinning, refusals, and a menu limit raised by a till
 * upgrade. Each test builds a shop with /cosycafe shop cafe, then reads the chat and block lines
 * that host.run returns. JUnit makes a new instance, and so a new Host, for every test method.
 */
package com.beldalio.cosycafe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Jobs 16 and 17: the menu board and the chair, on the shop that /cosycafe shop cafe builds. */
class BoardAndChairTest {
    final Host host = new Host();

    @Test
    void theBoardRefusesWhenFullUnpinsAndPinsWithThePrice() {
        // The board at 0 65 0 is built full at 3 items, so the first bread is refused. A sneaking
        // use with slot 5 selected unpins an item, and bread from slot 0 is then pinned at 5
        // copper.
        String out = host.run("/cosycafe shop cafe", "give minecraft:bread", "use 0 65 0", "sneak on", "select 5",
                "use 0 65 0", "sneak off", "select 0", "use 0 65 0", "select 5", "use 0 65 0");
        assertTrue(out.contains("The menu is full (3 items)."), out);
        assertTrue(out.contains("Pinned Bread at 5 copper."), out);
        assertTrue(out.contains("The menu holds 3 of 3 items."), out);
        // The board's block line shows the pinned bread saved under Item2 with a count of 1.
        assertTrue(host.run("block 0 65 0").contains("Item2=1 minecraft:bread"));
    }

    @Test
    void theBoardRefusesUnsellableAndRepeatedItemsAndItsLimitFollowsTheTill() {
        // Stone is refused because no shop sells it. Mushroom stew is refused because the built
        // cafe already has it on the board.
        String out = host.run("/cosycafe shop cafe", "give minecraft:stone", "use 0 65 0",
                "give minecraft:mushroom_stew", "select 1", "use 0 65 0");
        assertTrue(out.contains("Stone isn't sold in any shop."), out);
        assertTrue(out.contains("Mushroom Stew is already on the menu."), out);

        // The till stands at 0 64 2. A balance of Upgrade.MENU.next(0) pays for the upgrade that
        // "click 4" buys on its panel, after which the board takes a fourth item, saved as Item3.
        var till = (TillBlockEntity) host.console.server().level().getBlockEntity(new BlockPos(0, 64, 2));
        till.setBalance(Upgrade.MENU.next(0));
        host.run("use 0 64 2", "click 4", "give minecraft:bread", "select 2", "use 0 65 0");
        assertTrue(host.run("block 0 65 0").contains("Item3=1 minecraft:bread"));
    }

    @Test
    void shopTypeFollowsTheGoodsTags() {
        assertEquals(ShopType.BAKERY, ShopType.of(List.of(new ItemStack(Items.BREAD), new ItemStack(Items.CAKE))));
        assertEquals(ShopType.BAKERY, ShopType.of(List.of(new ItemStack(Items.CAKE)))); // a tie keeps the earlier type
        assertEquals(ShopType.CAFE, ShopType.of(List.of(new ItemStack(Items.STONE))));
    }

    @Test
    void aChairSeatsThePlayerUntilTheySneak() {
        // The chair at -3 64 4 puts the player on a cosycafe:seat entity.
        String out = host.run("/cosycafe shop cafe", "use -3 64 4", "entities");
        assertTrue(out.contains("riding") && out.contains("cosycafe:seat"), out);
        // One tick after sneaking, the player has dismounted and the seat entity is gone.
        out = host.run("sneak on", "tick 1", "entities");
        assertTrue(!out.contains("riding") && !out.contains("cosycafe:seat"), out);
        out = host.run("use -3 64 4", "entities"); // sneaking when using it seats nobody
        // PASS means the use did nothing.
        assertTrue(out.contains("[use] PASS") && !out.contains("cosycafe:seat"), out);
    }
}
