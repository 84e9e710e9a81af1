// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.commands.CommandPermissionLevels;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** One level, one player, the command dispatcher; fires the start event when made and after a relog. */
public class MinecraftServer {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /** A server with one player named Player at 0 64 0 facing south, at the given permission level. */
    public MinecraftServer(int permissionLevel) {
        player = new ServerPlayer(level, "Player", permissionLevel);
        player.snapTo(0.5, 64, 0.5, 0, 0);
        level.addFreshEntity(player);
        for (CommandRegistrationCallback c : CommandRegistrationCallback.EVENT.listeners())
            c.register(dispatcher, null, Commands.CommandSelection.DEDICATED);
        start();
    }

    private void start() {
        for (ServerLifecycleEvents.ServerStarted l : ServerLifecycleEvents.SERVER_STARTED.listeners())
            l.onServerStarted(this);
    }

    public ServerLevel level() { return level; }
    public ServerPlayer player() { return player; }

    /** Runs a command as the player, or as the server console when asPlayer is false; errors printed. */
    public void runCommand(String command, boolean asPlayer) {
        var source = asPlayer ? new CommandSourceStack(level, player, player.permissionLevel())
                : new CommandSourceStack(level, null, CommandPermissionLevels.LEVEL_OWNERS);
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            Console.print("[error] " + e.getMessage());
        }
    }

    public void stop() {
        for (ServerLifecycleEvents.ServerStopping l : ServerLifecycleEvents.SERVER_STOPPING.listeners())
            l.onServerStopping(this);
    }

    /** Quits and loads the world as the game does: the server stops, the level is saved and loaded, it starts again. */
    public void relog() {
        stop();
        level.reload();
        start();
    }
}
