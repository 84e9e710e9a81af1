/*
 * Names the five shop kinds and binds each one to an item tag goods/<id> in the mod's namespace,
 * then classifies items and menus by those tags. Lookups by id or by index fall back to CAFE.
 */
package com.beldalio.cosycafe;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * What a shop sells is declared with goods/<shop> item tags in data.
 */
public enum ShopType {
    CAFE("cafe"),
    BAKERY("bakery"),
    SWEET_SHOP("sweet_shop"),
    FLORIST("florist"),
    FISH_SHOP("fish_shop");

    public final String id;
    public final TagKey<Item> goods;

    ShopType(String id) {
        this.id = id;
        // With id "bakery", this becomes the tag goods/bakery.
        this.goods = TagKey.create(Registries.ITEM, CosyCafe.id("goods/" + id));
    }

    public static ShopType byId(String id) {
        for (ShopType t : values()) if (t.id.equals(id)) return t;
        return CAFE;
    }

    public static ShopType byIndex(int i) {
        // Any index that is out of range, whether negative or too large, gives CAFE.
        return i >= 0 && i < values().length ? values()[i] : CAFE;
    }

    /** True for anything any shop sells. */
    public static boolean sellable(ItemStack stack) {
        for (ShopType t : values()) if (stack.is(t.goods)) return true;
        return false;
    }

    /** The shop a menu points to: the one that most of its items belong to. */
    public static ShopType of(List<ItemStack> menu) {
        // Ties keep the type declared earlier, since only a strictly larger count replaces best.
        // An empty menu, or one that matches no tag, stays CAFE. For example, two BAKERY matches
        // and two SWEET_SHOP matches give BAKERY.
        ShopType best = CAFE;
        int bestCount = 0;
        for (ShopType t : values()) {
            int n = 0;
            for (ItemStack s : menu) n += s.is(t.goods) ? 1 : 0;
            if (n > bestCount) { bestCount = n; best = t; }
        }
        return best;
    }
}
