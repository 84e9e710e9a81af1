package com.beldalio.cosycafe;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import net.minecraft.commands.CommandPermissionLevels;
import net.minecraft.server.Console;

/** A console with a fresh server; runs the lines listed in the README's Start section and returns what they printed. */
final class Host {
    private static final List<Host> OPEN = new ArrayList<>();
    final Console console;

    Host() { this(CommandPermissionLevels.LEVEL_OWNERS); }

    Host(int permissionLevel) {
        console = new Console(permissionLevel);
        OPEN.add(this);
    }

    /** Stops the servers of a test when it ends, as the game stops a server; registered for every test. */
    public static final class Stop implements AfterEachCallback {
        @Override
        public void afterEach(ExtensionContext context) {
            OPEN.forEach(h -> h.console.server().stop());
            OPEN.clear();
        }
    }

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
