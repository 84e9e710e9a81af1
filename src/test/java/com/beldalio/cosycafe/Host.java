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

    static String capture(Runnable r) { return capture(r, false); }

    /** What r printed to stdout, or to stderr (where the log goes) when err is set. */
    static String capture(Runnable r, boolean err) {
        PrintStream out = err ? System.err : System.out;
        var buf = new ByteArrayOutputStream();
        var to = new PrintStream(buf, true, StandardCharsets.UTF_8);
        if (err) System.setErr(to); else System.setOut(to);
        try {
            r.run();
        } finally {
            if (err) System.setErr(out); else System.setOut(out);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }
}
