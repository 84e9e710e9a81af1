// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();

    public static Minecraft getInstance() { return INSTANCE; }
}
