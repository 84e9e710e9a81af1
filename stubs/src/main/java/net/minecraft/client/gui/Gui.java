// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

/** Holds the open screen, initialised at a window of 427 x 240. */
public class Gui {
    private Screen screen;

    public Screen screen() { return screen; }

    public void setScreen(Screen next) {
        screen = next;
        if (next != null) next.init(427, 240);
    }
}
