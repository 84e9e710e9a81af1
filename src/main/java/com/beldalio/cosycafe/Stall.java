/*
 * Sells a fixed list of goods for coins at a stall block. show sends a player the stall position
 * together with their current coin count. buy checks the request, takes payment through Coins.pay
 * and hands over the goods. It then calls show again, whether the payment went through or not, so
 * the screen always sees the new balance.
 */
package com.beldalio.cosycafe;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

/**
 * The small outdoor stall: a fixed handful of goods bought with coins.
 */
public final class Stall {
    private Stall() {}

    /**
     * goods is a supplier, so each sale builds a fresh stack instead of handing out one shared
     * instance.
     */
    public record Offer(Supplier<ItemStack> goods, int price) {}

    /**
     * An offer's number is its index in this list, and that index is what StallBuy carries.
     * Reordering the entries changes what each index buys.
     */
    public static final List<Offer> OFFERS = List.of(
            new Offer(() -> new ItemStack(Items.WHEAT_SEEDS, 4), 3),
            new Offer(() -> new ItemStack(Items.PUMPKIN_SEEDS, 2), 4),
            new Offer(() -> new ItemStack(Items.MELON_SEEDS, 2), 4),
            new Offer(() -> new ItemStack(Items.COCOA_BEANS, 2), 6),
            new Offer(() -> new ItemStack(Items.FLOWER_POT, 1), 4),
            new Offer(() -> new ItemStack(Items.CANDLE, 2), 5),
            new Offer(() -> new ItemStack(Items.LANTERN, 1), 9),
            new Offer(() -> new ItemStack(Items.AZALEA, 1), 9),
            new Offer(() -> new ItemStack(CosyCafe.CAFE_CHAIR, 1), 12),
            new Offer(() -> new ItemStack(CosyCafe.CAFE_TABLE, 1), 12));

    public static void show(ServerPlayer p, BlockPos pos) {
        ServerPlayNetworking.send(p, new Net.StallView(pos, Coins.count(p)));
    }

    public static boolean buy(ServerPlayer p, BlockPos pos, int offer) {
        if (!(p.level() instanceof ServerLevel level)) return false;
        if (offer < 0 || offer >= OFFERS.size()) return false;
        // 64 is a squared distance, so the player must be within 8 blocks of the stall's centre.
        if (p.distanceToSqr(Vec3.atCenterOf(pos)) > 64) return false;
        if (!(level.getBlockState(pos).getBlock() instanceof StallBlock)) return false;
        Offer o = OFFERS.get(offer);
        // Payment comes before any goods are made, so a purse that falls short leaves the
        // inventory untouched.
        if (!Coins.pay(p, o.price())) {
            FacingBlock.tell(p, "stall_short", o.price());
            show(p, pos);
            return false;
        }
        ItemStack goods = o.goods().get();
        // add shrinks the stack by whatever fits, so goods then holds only the remainder. That
        // remainder is dropped at the player's feet.
        if (!p.getInventory().add(goods) && !goods.isEmpty())
            Containers.dropItemStack(level, p.getX(), p.getY(), p.getZ(), goods);
        // Passing a null player plays the sound for everyone nearby, the buyer included.
        level.playSound(null, pos, CosyCafe.COINS, SoundSource.BLOCKS, 0.6f, 1.3f);
        show(p, pos); // the purse has changed
        return true;
    }
}
