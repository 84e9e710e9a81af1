// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.commands;

public final class CommandPermissionLevels {
    private CommandPermissionLevels() {}

    public static final int LEVEL_GAMEMASTERS = 2;
    public static final int LEVEL_OWNERS = 4;
}
