/*
 * Defines the four custom payloads that the shop screens exchange, each with a type id and a
 * codec. TillView carries a till's full state, and TillAction carries a numbered command for a
 * till. StallView carries a stall position with the player's coin count and is built by
 * Stall.show. StallBuy carries an offer index and is handled by Stall.buy. Every codec must read
 * its fields in exactly the order it writes them, or every later field is misread.
 */
package com.beldalio.cosycafe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Shop UI traffic: reading the till (data), commanding it (actions), and the
 * outdoor stall's view and purchases.
 */
public final class Net {
    private Net() {}

    /**
     * The record's field order differs from the wire order, so the reader has to map the ten
     * integers it reads back by position.
     */
    public record TillView(BlockPos pos, boolean open, boolean mayRun, String owner,
                           int balance, int rating, int shopType, int decor,
                           int menu, int menuSlots, List<Integer> levels,
                           int customers, int served, int walkouts,
                           boolean hasBoard, int seats) implements CustomPacketPayload {
        public static final Type<TillView> TYPE = new Type<>(CosyCafe.id("till_view"));
        public static final StreamCodec<RegistryFriendlyByteBuf, TillView> CODEC = StreamCodec.of(
                (b, v) -> {
                    b.writeBlockPos(v.pos);
                    b.writeBoolean(v.open); b.writeBoolean(v.mayRun);
                    b.writeUtf(v.owner, 64);
                    // Ten integers go out as var-ints in this fixed order, with seats last. The
                    // reader's array n depends on this order, so n[9] becomes seats.
                    for (int i : new int[]{v.balance, v.rating, v.shopType, v.decor,
                            v.menu, v.menuSlots, v.customers, v.served, v.walkouts, v.seats})
                        b.writeVarInt(i);
                    // The list is written as a count followed by that many values, so an empty
                    // list costs a single zero.
                    b.writeVarInt(v.levels.size());
                    v.levels.forEach(b::writeVarInt);
                    b.writeBoolean(v.hasBoard);
                },
                b -> {
                    BlockPos pos = b.readBlockPos();
                    boolean open = b.readBoolean(), mayRun = b.readBoolean();
                    // The 64-character limit here matches the limit the writer uses for the owner
                    // name.
                    String owner = b.readUtf(64);
                    int[] n = new int[10];
                    for (int i = 0; i < n.length; i++) n[i] = b.readVarInt();
                    List<Integer> levels = new ArrayList<>();
                    // At most eight entries are kept from the count that was read.
                    for (int i = 0, k = Math.min(8, b.readVarInt()); i < k; i++) levels.add(b.readVarInt());
                    boolean hasBoard = b.readBoolean();
                    // The values map back from the read order: n[0] to n[5] are balance through
                    // menuSlots, n[6] to n[8] are customers, served and walkouts, and n[9] is
                    // seats.
                    return new TillView(pos, open, mayRun, owner, n[0], n[1], n[2], n[3],
                            n[4], n[5], levels, n[6], n[7], n[8], hasBoard, n[9]);
                });
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    public record StallView(BlockPos pos, int coins) implements CustomPacketPayload {
        public static final Type<StallView> TYPE = new Type<>(CosyCafe.id("stall_view"));
        public static final StreamCodec<RegistryFriendlyByteBuf, StallView> CODEC =
                StreamCodec.composite(BlockPos.STREAM_CODEC, StallView::pos,
                        ByteBufCodecs.VAR_INT, StallView::coins, StallView::new);
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    /**
     * offer is an index into Stall.OFFERS, and Stall.buy turns away any value outside that list.
     */
    public record StallBuy(BlockPos pos, int offer) implements CustomPacketPayload {
        public static final Type<StallBuy> TYPE = new Type<>(CosyCafe.id("stall_buy"));
        public static final StreamCodec<RegistryFriendlyByteBuf, StallBuy> CODEC =
                StreamCodec.composite(BlockPos.STREAM_CODEC, StallBuy::pos,
                        ByteBufCodecs.VAR_INT, StallBuy::offer, StallBuy::new);
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    public record TillAction(BlockPos pos, int action) implements CustomPacketPayload {
        public static final Type<TillAction> TYPE = new Type<>(CosyCafe.id("till_action"));
        public static final StreamCodec<RegistryFriendlyByteBuf, TillAction> CODEC =
                StreamCodec.composite(
                        BlockPos.STREAM_CODEC, TillAction::pos,
                        ByteBufCodecs.VAR_INT, TillAction::action, TillAction::new);
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }
}
