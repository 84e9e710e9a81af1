// Stand-in for the host: the console that loads the mod and plays the game's part.
package net.minecraft.server;

public final class Console {
    private Console() {}

    public static void print(String line) { System.out.println(line); }
}
