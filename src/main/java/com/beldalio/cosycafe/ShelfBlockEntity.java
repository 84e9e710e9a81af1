/*
 * Six item slots on a counter or menu board. A counter uses its first slot for the item put out
 * for a customer; a board holds the pinned menu. The items are saved, and each change is sent to
 * clients so the shelf renderer draws the new items.
 */
package com.beldalio.cosycafe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** The items on a counter or a menu board. */
public class ShelfBlockEntity extends BlockEntity {
    public static final int SIZE = 6;

    private final ItemStack[] items = new ItemStack[SIZE];

    public ShelfBlockEntity(BlockPos pos, BlockState state) {
        super(CosyCafe.SHELF_BE, pos, state);
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack get(int slot) { return items[slot]; }

    public void set(int slot, ItemStack stack) {
        items[slot] = stack;
        changed();
    }

    /** Empties the slot and returns what it held. */
    public ItemStack take(int slot) {
        ItemStack out = items[slot];
        set(slot, ItemStack.EMPTY);
        return out;
    }

    public List<ItemStack> items() { return List.of(items); }

    /** How many slots hold something. */
    public int count() {
        return (int) Arrays.stream(items).filter(s -> !s.isEmpty()).count();
    }

    /** The items of the first n filled slots. */
    public List<ItemStack> menu(int n) {
        List<ItemStack> out = new ArrayList<>();
        for (ItemStack s : items) if (!s.isEmpty() && out.size() < n) out.add(s);
        return out;
    }

    public boolean isBoard() {
        return getBlockState().getBlock() instanceof MenuBoardBlock;
    }

    private void changed() {
        setChanged();
        if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        for (int i = 0; i < SIZE; i++) items[i] = input.read("Item" + i, ItemStack.CODEC).orElse(ItemStack.EMPTY);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        for (int i = 0; i < SIZE; i++) if (!items[i].isEmpty()) output.store("Item" + i, ItemStack.CODEC, items[i]);
    }

    /** Clients get the saved items, with the chunk and after each change. */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveCustomOnly(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
