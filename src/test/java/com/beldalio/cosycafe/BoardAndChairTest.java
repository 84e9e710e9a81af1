package com.beldalio.cosycafe;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Jobs 16 and 17: the menu board and the chair, on the shop that /cosycafe shop cafe builds. */
class BoardAndChairTest {
    final Host host = new Host();

    @Test
    void theBoardRefusesWhenFullUnpinsAndPinsWithThePrice() {
        String out = host.run("/cosycafe shop cafe", "give minecraft:bread", "use 0 65 0", "sneak on", "select 5",
                "use 0 65 0", "sneak off", "select 0", "use 0 65 0", "select 5", "use 0 65 0");
        assertTrue(out.contains("The menu is full (3 items)."), out);
        assertTrue(out.contains("Pinned Bread at 5 copper."), out);
        assertTrue(out.contains("The menu holds 3 of 3 items."), out);
        assertTrue(host.run("block 0 65 0").contains("Item2=1 minecraft:bread"));
    }

    @Test
    void aChairSeatsThePlayerUntilTheySneak() {
        String out = host.run("/cosycafe shop cafe", "use -3 64 4", "entities");
        assertTrue(out.contains("riding") && out.contains("cosycafe:seat"), out);
        out = host.run("sneak on", "tick 1", "entities");
        assertTrue(!out.contains("riding") && !out.contains("cosycafe:seat"), out);
    }
}
