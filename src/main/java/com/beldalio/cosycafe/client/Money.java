/*
 * Builds the coin text shown on the till and stall screens, with the parts joined by single
 * spaces.
 */
package com.beldalio.cosycafe.client;

import com.beldalio.cosycafe.Coins;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/** Money display: a copper amount split into gold (81), silver (9) and copper. */
final class Money {

    private Money() {}

    /** Shows only the non-zero parts; zero shows as copper. */
    static Component text(int copper) {
        // For 100 copper: 100/81 gives 1 gold, the remainder 19 gives 2 silver, and 100%9 gives 1
        // copper.
        int g = copper / Coins.GOLD, s = copper % Coins.GOLD / Coins.SILVER, c = copper % Coins.SILVER;
        MutableComponent out = Component.empty();
        boolean any = false;
        if (g > 0) { out.append(Component.translatable("coins.cosycafe.gold", g)); any = true; }
        if (s > 0) { out.append(any ? " " : "").append(Component.translatable("coins.cosycafe.silver", s)); any = true; }
        if (c > 0 || !any) {
            out.append(any ? " " : "").append(Component.translatable("coins.cosycafe.copper", c));
        }
        return out;
    }
}
