package com.beldalio.cosycafe;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.commands.CommandPermissionLevels;
import net.minecraft.server.Console;

/** A console with a fresh server; runs lines of shared/HOST.md and returns what they printed. */
final class Host {
    final Console console;

    Host() { this(CommandPermissionLevels.LEVEL_OWNERS); }

    Host(int permissionLevel) { console = new Console(permissionLevel); }

    String run(String... lines) {
        return capture(() -> { for (String line : lines) console.run(line); });
    }

    static String capture(Runnable r) {
        PrintStream out = System.out;
        var buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            r.run();
        } finally {
            System.setOut(out);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }
}
