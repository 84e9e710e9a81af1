/*
 * Converts between coin items and a single count of copper value. count sums every inventory slot
 * through value, and split breaks an amount into greedy gold, silver and copper stacks that give
 * hands over. pay clears every coin and gives back the change as fresh stacks. price and describe
 * turn items and amounts into prices and short text.
 */
package com.beldalio.cosycafe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Money as coin items. Values: 1 copper, 9 to a silver, 81 to a gold.
 */
public final class Coins {

    public static final int SILVER = 9;
    public static final int GOLD = 81;

    private Coins() {}

    /** What one stack is worth - zero for anything that isn't a coin. */
    public static int value(ItemStack stack) {
        Item i = stack.getItem();
        // Non-coins get zero, so count can total every slot without filtering.
        int each = i == CosyCafe.COPPER_COIN ? 1
                : i == CosyCafe.SILVER_COIN ? SILVER
                : i == CosyCafe.GOLD_COIN ? GOLD
                : 0;
        return each * stack.getCount();
    }

    /** What a player is carrying. */
    public static int count(Player player) {
        Inventory inv = player.getInventory();
        int total = 0;
        for (int i = 0; i < inv.getContainerSize(); i++) total += value(inv.getItem(i));
        return total;
    }

    /** An amount expressed as stacks of the biggest coins that fit, then the smaller ones. */
    public static List<ItemStack> split(int amount) {
        List<ItemStack> out = new ArrayList<>();
        int[] values = {GOLD, SILVER, 1};
        Item[] items = {CosyCafe.GOLD_COIN, CosyCafe.SILVER_COIN, CosyCafe.COPPER_COIN};

        for (int k = 0; k < values.length; k++) {
            // Change is made greedily: 100 gives 1 gold leaving 19, then 2 silver leaving 1, then
            // 1 copper. A zero or negative amount yields an empty list.
            int n = amount / values[k];
            amount -= n * values[k];
            // Stacks are cut at 99, the coins' stack size, so 250 gold becomes 99, 99 and 52.
            for (; n > 0; n -= Math.min(n, 99)) {
                out.add(new ItemStack(items[k], Math.min(n, 99)));
            }
        }
        return out;
    }

    /** Put an amount into a player's hands, dropping what won't fit at their feet. */
    public static void give(Player player, int amount) {
        for (ItemStack s : split(amount)) {
            // Whatever add could not place remains in s and is dropped at the player's position.
            if (!player.getInventory().add(s) && !s.isEmpty()) {
                Containers.dropItemStack(player.level(), player.getX(),
                        player.getY(), player.getZ(), s);
            }
        }
    }

    /**
     * Take an amount from a player. The inventory is emptied of coins and the change handed
     * back, rather than subtracting piecemeal. False, taking nothing, when they can't cover it.
     */
    public static boolean pay(Player player, int amount) {
        int have = count(player);
        if (amount < 0 || have < amount) return false;

        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            if (value(inv.getItem(i)) > 0) inv.setItem(i, ItemStack.EMPTY);
        }

        // The change is rebuilt by split, so the denominations can change: ten coppers paying 1
        // leave one silver.
        give(player, have - amount);
        inv.setChanged();
        return true;
    }

    /**
     * What an item sells for: its food value (at least 3), or 4 for anything that isn't food,
     * with a premium of 6 for treats.
     */
    public static int price(ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        // Nutrition 1 prices at 3 and nutrition 8 at 8, and a treat with nutrition 8 sells for 14.
        int p = food != null ? Math.max(3, food.nutrition()) : 4;
        if (stack.is(CosyCafe.TREATS)) p += 6;
        return p;
    }

    /** "3g 4s 2c". */
    public static String describe(int amount) {
        // 277 reads "3g 3s 7c": 3 gold is 243, and the 34 left is 3 silver and 7 copper.
        return (amount / GOLD) + "g " + ((amount % GOLD) / SILVER) + "s " + (amount % SILVER) + "c";
    }
}
