/*
 * Shows the stall's fixed offer list in two columns, each offer with its item, name and price and
 * a buy button. The server supplies a view holding the block position and the player's coins. Each
 * button sends a StallBuy for its offer's index. show swaps in a newer view and rebuilds the
 * buttons, so their enabled state follows the latest coin count.
 */
package com.beldalio.cosycafe.client;

import com.beldalio.cosycafe.CosyCafe;
import com.beldalio.cosycafe.Net;
import com.beldalio.cosycafe.Stall;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** The stall UI: a two-column list of offers with buy buttons. */
public class StallScreen extends Screen {

    static final int W = 380;
    static final int PAD = 10;
    static final int ROW = 24;

    /**
     * Replaced by show; the buy lambdas read this field when clicked, so they always send the
     * current position.
     */
    private Net.StallView view;
    private int left, top, h;
    private final List<Button> buy = new ArrayList<>();

    public StallScreen(Net.StallView view) {
        super(Component.translatable("screen.cosycafe.stall"));
        this.view = view;
    }

    public Net.StallView view() {
        return view;
    }

    public List<Button> buyButtons() {
        return buy;
    }

    public void show(Net.StallView next) {
        this.view = next;
        rebuildWidgets();
    }

    @Override
    protected void init() {
        // init runs again on every rebuild or resize, so the list is emptied to keep only the
        // buttons of the newest layout.
        buy.clear();
        // Rounds up, so 5 offers need 3 rows.
        int rows = (Stall.OFFERS.size() + 1) / 2;
        // Padding, a 16-pixel title band, the rows, and 14 pixels for the coins line; 5 offers
        // give 10+16+72+14+10 = 122.
        h = PAD + 16 + rows * ROW + 14 + PAD;
        left = (width - W) / 2;
        // The panel is centred, but never closer than 4 pixels to the top on short windows.
        top = Math.max(4, (height - h) / 2);

        for (int i = 0; i < Stall.OFFERS.size(); i++) {
            int col = i % 2;
            int row = i / 2;
            // Each column is 180 wide; starting the 40-wide button at offset 136 puts its right
            // edge at 176, flush with the end of the well drawn beneath it.
            int bx = left + PAD + col * (W - PAD * 2) / 2 + (W - PAD * 2) / 2 - 44;
            int by = top + PAD + 16 + row * ROW + 2;
            // Copies the loop variable so the lambda can capture it.
            int index = i;
            Button b = addRenderableWidget(Button.builder(
                    Component.translatable("screen.cosycafe.buy"),
                    x -> ClientPlayNetworking.send(new Net.StallBuy(view.pos(), index)))
                    .bounds(bx, by, 40, 18).build());
            // Disabled when the coins shown fall short of the offer's price.
            b.active = view.coins() >= Stall.OFFERS.get(i).price();
            buy.add(b);
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g) {
        super.extractBackground(g);
        g.fill(left - 1, top - 1, left + W + 1, top + h + 1, TillScreen.BORDER);
        g.fill(left, top, left + W, top + h, TillScreen.PANEL);
        g.item(new ItemStack(CosyCafe.SHOP_STALL), left + PAD, top + PAD - 5);
        g.text(font, Component.translatable("screen.cosycafe.stall"),
                left + PAD + 20, top + PAD, TillScreen.TITLE, false);

        for (int i = 0; i < Stall.OFFERS.size(); i++) {
            int col = i % 2;
            int row = i / 2;
            int x = left + PAD + col * (W - PAD * 2) / 2;
            int y = top + PAD + 16 + row * ROW;
            // Each well stops 4 pixels short of the column width, which leaves a gap between the
            // two columns.
            g.fill(x, y, x + (W - PAD * 2) / 2 - 4, y + ROW - 2, TillScreen.WELL);
            ItemStack goods = Stall.OFFERS.get(i).goods().get();
            g.item(goods, x + 3, y + 3);
            g.itemDecorations(font, goods, x + 3, y + 3);
            g.text(font, goods.getHoverName(), x + 25, y + 3, TillScreen.TEXT, false);
            g.text(font, Money.text(Stall.OFFERS.get(i).price()), x + 25, y + 12, 0xFF8A6A3A, false);
        }

        // Placed 8 pixels above the bottom padding, inside the 14 pixels reserved for it in h.
        g.text(font, Component.translatable("screen.cosycafe.your_coins", Money.text(view.coins())),
                left + PAD, top + h - PAD - 8, TillScreen.TEXT, false);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
