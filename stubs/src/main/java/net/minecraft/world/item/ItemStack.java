// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    /** Saved as "count id", as the console shows stacks. */
    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::toString, s -> {
        // The string form keeps only count and id, unlike Minecraft's codec, which encodes id,
        // count and data components as a map.
        String[] parts = ((String) s).split(" ");
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(parts[1])), Integer.parseInt(parts[0]));
    });

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }

    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return !isEmpty() && BuiltInRegistries.ITEM.isInTag(tag, item); }

    public ItemStack copy() { return copyWithCount(getCount()); }
    public ItemStack copyWithCount(int n) { return isEmpty() ? EMPTY : new ItemStack(item, n); }

    /**
     * Reads only the item's own components here, while Minecraft's stacks also carry per-stack
     * component changes.
     */
    public <T> T get(DataComponentType<T> type) { return isEmpty() ? null : item.get(type); }

    public Component getHoverName() { return getItem().getName(); }

    @Override public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
