/*
 * Checks startup logging, config reload with clamping and recovery, what /cosycafe shop builds,
 * the count command and command permissions, all through captured console and log output.
 * CafeConfig's fields are static and shared by every test. The reload test therefore restores them
 * and deletes the config file in a finally block, so later tests start from 6 per till and 24 on
 * the server.
 */
package com.beldalio.cosycafe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Jobs 1, 4 and 5: the start, {@code /cosycafe shop} and {@code /cosycafe count}. */
class CommandTest {
    @Test
    void startLogsTheLimitsAndTheOtherMods() {
        // err is true because the log goes to stderr. Host::new starts a server, which writes the
        // startup line.
        String log = Host.capture(Host::new, true);
        // The furniture stand-in among the test resources is loaded.
        assertTrue(log.contains("Cosy Cafe: up to 6 customers per till, 24 on the server; "
                + "Kitchen no, Blooms no, Aquariums no, Furniture yes"), log);
        // Startup leaves the config file on disk.
        assertTrue(Files.exists(Path.of("config/cosycafe.json")));
    }

    @Test
    void reloadClampsTheConfigWritesItBackAndKeepsTheValuesOfAnUnreadableFile() throws IOException {
        Host host = new Host();
        Path file = Path.of("config/cosycafe.json");
        try {
            // Example: perTill 10 is clamped to 6, serverMax 0 is kept, and a one-element
            // spawnSeconds list is written back as 30.
            Files.writeString(file, "{\"perTill\": 10, \"serverMax\": 0, \"spawnSeconds\": [1]}");
            assertTrue(host.run("/cosycafe reload").contains("config reloaded (6 per till, 0 on the server)"));
            String written = Files.readString(file);
            assertTrue(written.contains("\"perTill\": 6") && written.contains("\"spawnSeconds\": 30"), written);

            // An unreadable file is logged and leaves the values from the last good reload (6 and
            // 0) in place, not the defaults of 24 on the server.
            Files.writeString(file, "not json");
            String log = Host.capture(() -> host.run("/cosycafe reload"), true);
            assertTrue(log.contains("couldn't read"), log);
            assertEquals(6, CafeConfig.perTill);
            assertEquals(0, CafeConfig.serverMax);
        } finally {
            Files.delete(file);
            CafeConfig.perTill = 6;
            CafeConfig.serverMax = 24;
        }
    }

    @Test
    void shopBuildsTillCountersAndBoard() {
        // The till is at 0 64 2 with counters at -1 64 2 and 2 64 2, and the board is at 0 65 0.
        String out = new Host().run("/cosycafe shop cafe", "block 0 64 2", "block -1 64 2", "block 2 64 2", "block 0 65 0");
        assertTrue(out.contains("[chat] Cosy Cafe: a cafe was placed (closed)"), out);
        assertTrue(out.contains("cosycafe:till[facing=south,open=false,stars=3] {Balance=0"), out);
        // A counter between two joining neighbours is joined on both sides. A counter at the end
        // of the run has left=false.
        assertTrue(out.contains("cosycafe:shop_counter[facing=south,left=true,right=true]"), out);
        assertTrue(out.contains("cosycafe:shop_counter[facing=south,left=false,right=true]"), out);
        // The board's output holds the three cafe goods pinned on it.
        assertTrue(out.contains("mushroom_stew") && out.contains("baked_potato") && out.contains("honey_bottle"), out);
    }

    @Test
    void unknownShopTypeBuildsACafe() {
        String out = new Host().run("/cosycafe shop nosuch");
        assertTrue(out.contains("a cafe was placed"), out);
    }

    @Test
    void countSaysHowManyCustomers() {
        // "click 0" opens the till, and 100 ticks give one customer time to arrive.
        String out = new Host().run("/cosycafe shop cafe", "use 0 64 2", "click 0", "tick 100", "/cosycafe count");
        assertTrue(out.contains("[chat] Cosy Cafe: 1 customer(s) on the server"), out);
    }

    @Test
    void onlyOperatorsAndPlayersMayBuild() {
        // At permission level 0 the command is not offered at all, so it parses as unknown.
        assertTrue(new Host(0).run("/cosycafe count").contains("Unknown or incomplete command"));
        Host host = new Host();
        // Run from the server itself with no player as source, shop building fails with a
        // player-required error.
        String out = Host.capture(() -> host.console.server().runCommand("cosycafe shop cafe", false));
        assertTrue(out.contains("A player is required"), out);
    }
}
