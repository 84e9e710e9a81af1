/*
 * Provides the till's control panel. The background draws the shop title, a five-star rating and a
 * status area from the server's view. The widgets are a toggle button, a collect button and one
 * button per Upgrade. Every button sends a TillAction carrying the till position and an action
 * code. show swaps in a newer view and rebuilds the widgets, so labels, costs and enabled states
 * follow the latest data. The palette constants are also used by StallScreen.
 */
package com.beldalio.cosycafe.client;

import com.beldalio.cosycafe.CosyCafe;
import com.beldalio.cosycafe.Net;
import com.beldalio.cosycafe.ShopType;
import com.beldalio.cosycafe.TillBlockEntity;
import com.beldalio.cosycafe.Upgrade;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** The till control panel. */
public class TillScreen extends Screen {

    static final int W = 300;
    static final int PAD = 10;
    static final int BUTTON_H = 20;
    static final int GAP = 3;

    // palette
    static final int PANEL = 0xFFFBF3E6;
    static final int BORDER = 0xFF9A6B45;
    static final int WELL = 0xFFF1E2CC;
    static final int TEXT = 0xFF4E3424;
    static final int TITLE = 0xFF8A4A2E;
    static final int GOLD = 0xFFD9A21E;
    static final int DIM = 0xFFC8B8A4;
    static final int GREEN = 0xFF3E8E4A;
    static final int RED = 0xFFB04A3A;

    private Net.TillView view;
    private int left, top, h;
    private final List<Button> upgradeButtons = new ArrayList<>();
    private Button toggle, collect;

    public TillScreen(Net.TillView view) {
        super(Component.translatable("screen.cosycafe.till"));
        this.view = view;
    }

    public Net.TillView view() {
        return view;
    }

    public void show(Net.TillView next) {
        this.view = next;
        rebuildWidgets();
    }

    public Button toggleButton() {
        return toggle;
    }

    public Button collectButton() {
        return collect;
    }

    public List<Button> upgradeButtons() {
        return upgradeButtons;
    }

    /**
     * Reads the view when clicked, so after show the newer position is used.
     */
    private void send(int action) {
        ClientPlayNetworking.send(new Net.TillAction(view.pos(), action));
    }

    @Override
    protected void init() {
        // Emptied because init runs again on each rebuild, which would otherwise keep stale
        // buttons.
        upgradeButtons.clear();
        // Padding, 14 for the title, the 80-high well, 8 spacing, then one row for toggle and
        // collect plus one row per upgrade; with three upgrades that is 10+14+80+8+4*23+10 = 214.
        h = PAD + 14 + 80 + 8 + (BUTTON_H + GAP) * (1 + Upgrade.values().length) + PAD;
        left = (width - W) / 2;
        top = Math.max(4, (height - h) / 2);

        int y = top + PAD + 14 + 80 + 8;
        // (300 - 20 - 3) / 2 = 138, so the two top buttons are 138 wide, with a 3-pixel gap
        // between them.
        int half = (W - PAD * 2 - GAP) / 2;
        // actions: 1 toggles open, 2 collects the takings, 10 + ordinal buys an upgrade
        toggle = addRenderableWidget(Button.builder(
                Component.translatable(view.open() ? "screen.cosycafe.close" : "screen.cosycafe.open"),
                b -> send(TillBlockEntity.TOGGLE))
                .bounds(left + PAD, y, half, BUTTON_H).build());
        collect = addRenderableWidget(Button.builder(
                Component.translatable("screen.cosycafe.collect", Money.text(view.balance())),
                b -> send(TillBlockEntity.COLLECT))
                .bounds(left + PAD + half + GAP, y, half, BUTTON_H).build());
        // Both top buttons need mayRun, and collecting also needs some takings to collect.
        toggle.active = view.mayRun();
        collect.active = view.mayRun() && view.balance() > 0;

        // Four extra pixels separate the upgrade list from the top row.
        y += BUTTON_H + GAP + 4;
        for (Upgrade u : Upgrade.values()) {
            // A levels list shorter than Upgrade.values() counts the missing upgrades as level 0.
            int lvl = view.levels().size() > u.ordinal() ? view.levels().get(u.ordinal()) : 0;
            int cost = u.next(lvl);
            Component label;
            // A negative cost from next marks the maximum level, so the label shows no price.
            if (cost < 0) {
                label = Component.translatable("screen.cosycafe.upgrade_max",
                        Component.translatable("upgrade.cosycafe." + u.id), lvl, u.max());
            } else {
                label = Component.translatable("screen.cosycafe.upgrade",
                        Component.translatable("upgrade.cosycafe." + u.id), lvl, u.max(), Money.text(cost));
            }
            // The action code is 10 plus the ordinal, so the upgrade with ordinal 2 sends 12.
            Button b = addRenderableWidget(Button.builder(label, x -> send(TillBlockEntity.UPGRADE + u.ordinal()))
                    .bounds(left + PAD, y, W - PAD * 2, BUTTON_H).build());
            // The cost is compared with the till's balance, and a maxed upgrade stays disabled.
            b.active = view.mayRun() && cost >= 0 && view.balance() >= cost;
            b.setTooltip(Tooltip.create(
                    Component.translatable("upgrade.cosycafe." + u.id + ".tip")));
            upgradeButtons.add(b);
            y += BUTTON_H + GAP;
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g) {
        super.extractBackground(g);
        g.fill(left - 1, top - 1, left + W + 1, top + h + 1, BORDER);
        g.fill(left, top, left + W, top + h, PANEL);

        // The shop type only picks the translation key in the title.
        ShopType type = ShopType.byIndex(view.shopType());

        // title + rating
        g.item(new ItemStack(CosyCafe.TILL), left + PAD, top + PAD - 4);
        g.text(font, Component.translatable("screen.cosycafe.till_title",
                        Component.translatable("shop.cosycafe." + type.id)),
                left + PAD + 20, top + PAD, TITLE, false);
        // The rating arrives in tenths, so 37 displays as 3.7.
        float rating = view.rating() / 10f;
        int sx = left + W - PAD - 50 - 22;
        // Star i is gold from i+0.75 and light gold from i+0.25; at 3.7 stars 0 to 2 are gold,
        // star 3 is light and star 4 is dim.
        for (int i = 0; i < 5; i++) {
            g.text(font, "\u2605", sx + i * 10, top + PAD,
                    rating >= i + 0.75f ? GOLD : rating >= i + 0.25f ? 0xFFE8C97A : DIM, false);
        }
        g.text(font, String.format("%.1f", rating), sx + 52, top + PAD, TEXT, false);

        // status well
        int ty = top + PAD + 14;
        // Its 80-pixel height matches the 80 used in h and in the button row position in init.
        g.fill(left + PAD, ty, left + W - PAD, ty + 80, WELL);
        int x = left + PAD + 6;
        int y = ty + 5;
        g.text(font, Component.translatable(view.open() ? "screen.cosycafe.status_open"
                : "screen.cosycafe.status_closed"), x, y, view.open() ? GREEN : RED, false);
        g.text(font, Component.translatable("screen.cosycafe.takings", Money.text(view.balance())),
                x + 130, y, TEXT, false);
        y += 12;
        // The text is red when there is no board or when the menu count is 0.
        g.text(font, view.hasBoard()
                        ? Component.translatable("screen.cosycafe.menu", view.menu(), view.menuSlots())
                        : Component.translatable("screen.cosycafe.no_board"),
                x, y, view.hasBoard() && view.menu() > 0 ? TEXT : RED, false);
        g.text(font, Component.translatable("screen.cosycafe.decor", view.decor(), TillBlockEntity.DECOR_CAP),
                x + 130, y, TEXT, false);
        y += 12;
        g.text(font, Component.translatable("screen.cosycafe.seats", view.seats()), x, y, TEXT, false);
        g.text(font, Component.translatable("screen.cosycafe.customers", view.customers()),
                x + 130, y, TEXT, false);
        y += 12;
        g.text(font, Component.translatable("screen.cosycafe.served", view.served(), view.walkouts()),
                x, y, TEXT, false);
        y += 14;

        // hint, word-wrapped to the well width
        Component note = view.mayRun() ? Component.translatable("screen.cosycafe.hint")
                : Component.translatable("screen.cosycafe.not_owner", view.owner());
        // Wraps to 272 pixels, the well's inner width less the 6-pixel left inset and a 2-pixel
        // right margin; each line then advances 10 pixels.
        for (var line : font.split(note, W - PAD * 2 - 8)) {
            g.text(font, line, x, y, view.mayRun() ? 0xFF8A7A6A : RED, false);
            y += 10;
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
