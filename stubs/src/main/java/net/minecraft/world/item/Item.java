// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    @Override public Item asItem() { return this; }

    public int getDefaultMaxStackSize() { return properties.maxStack; }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return type == DataComponents.FOOD ? (T) properties.food : null; }

    public String getDescriptionId() {
        return (properties.blockPrefix ? "block." : "item.") + properties.id.location().getNamespace() + "."
                + properties.id.location().getPath();
    }

    public Component getName() { return Component.translatable(getDescriptionId()); }

    public static class Properties {
        ResourceKey<Item> id;
        int maxStack = 64;
        FoodProperties food;
        boolean blockPrefix;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties stacksTo(int max) { maxStack = max; return this; }
        public Properties food(FoodProperties food) { this.food = food; return this; }
        public Properties useBlockDescriptionPrefix() { blockPrefix = true; return this; }
    }
}
