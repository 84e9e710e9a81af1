package com.beldalio.cosycafe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The money text the screens show: only the non-zero coins. */
class MoneyTest {
    @Test
    void moneyShowsTheNonZeroCoins() {
        assertEquals("1 gold 2 silver 1 copper", Money.text(100).getString());
        assertEquals("1 gold", Money.text(81).getString());
        assertEquals("1 gold 1 copper", Money.text(82).getString());
    }
}
