// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Records what a screen draws: each text with its place and colour, and each item. */
public class GuiGraphicsExtractor {
    private final List<String> drawn = new ArrayList<>();

    public List<String> drawn() { return drawn; }

    public void fill(int x1, int y1, int x2, int y2, int colour) {}

    public void item(ItemStack stack, int x, int y) {
        drawn.add(String.format("item %s at %d,%d", BuiltInRegistries.ITEM.getKey(stack.getItem()), x, y));
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.getCount() > 1) text(font, String.valueOf(stack.getCount()), x + 17 - font.width("" + stack.getCount()), y + 9, 0xFFFFFFFF, true);
    }

    public void text(Font font, Component text, int x, int y, int colour, boolean shadow) {
        text(font, text.getString(), x, y, colour, shadow);
    }

    public void text(Font font, String text, int x, int y, int colour, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d,%d colour #%08X", text, x, y, colour));
    }
}
