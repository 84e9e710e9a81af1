// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/** 36 slots, the hotbar's nine first. */
public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    private int selected;

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack getSelectedItem() { return items[selected]; }
    public void setSelectedSlot(int slot) { selected = slot; }
    public void setChanged() {}

    /** Tops up matching stacks, then fills empty slots; the stack keeps what did not fit. True when all fit. */
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
                ItemStack slot = items[i];
                if (pass == 0 ? slot.isEmpty() || !slot.is(stack.getItem()) : !slot.isEmpty()) continue;
                int room = stack.getMaxStackSize() - (pass == 0 ? slot.getCount() : 0);
                int moved = Math.min(room, stack.getCount());
                if (moved <= 0) continue;
                if (pass == 0) slot.grow(moved);
                else items[i] = stack.copyWithCount(moved);
                stack.shrink(moved);
            }
        }
        return stack.isEmpty();
    }
}
