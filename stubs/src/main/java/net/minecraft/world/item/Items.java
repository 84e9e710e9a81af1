// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Every vanilla item the mod names, food with its nutrition, and the stand-in's block items. */
public final class Items {
    private Items() {}

    public static final Item AIR = block(Blocks.AIR);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item OAK_DOOR = block(Blocks.OAK_DOOR);
    public static final Item LANTERN = block(Blocks.LANTERN);
    public static final Item OAK_STAIRS = block(Blocks.OAK_STAIRS);
    public static final Item BOOKSHELF = block(Blocks.BOOKSHELF);

    /**
     * No stack size is set here for any food, while Minecraft caps mushroom stew at 1 and honey
     * bottles at 16.
     */
    public static final Item MUSHROOM_STEW = food("mushroom_stew", 6);
    public static final Item BAKED_POTATO = food("baked_potato", 5);
    public static final Item HONEY_BOTTLE = food("honey_bottle", 6);
    public static final Item BREAD = food("bread", 5);
    public static final Item COOKIE = food("cookie", 2);
    public static final Item SWEET_BERRIES = food("sweet_berries", 2);
    public static final Item COOKED_COD = food("cooked_cod", 5);
    public static final Item COOKED_SALMON = food("cooked_salmon", 6);
    public static final Item DRIED_KELP = food("dried_kelp", 1);
    /**
     * These are plain items in this stub, while in Minecraft each item from cake down to azalea is
     * a block item that places a block.
     */
    public static final Item CAKE = item("cake", new Item.Properties().stacksTo(1));
    public static final Item POPPY = item("poppy", new Item.Properties());
    public static final Item DANDELION = item("dandelion", new Item.Properties());
    public static final Item CORNFLOWER = item("cornflower", new Item.Properties());
    public static final Item WHEAT_SEEDS = item("wheat_seeds", new Item.Properties());
    public static final Item PUMPKIN_SEEDS = item("pumpkin_seeds", new Item.Properties());
    public static final Item MELON_SEEDS = item("melon_seeds", new Item.Properties());
    public static final Item COCOA_BEANS = item("cocoa_beans", new Item.Properties());
    public static final Item FLOWER_POT = item("flower_pot", new Item.Properties());
    public static final Item CANDLE = item("candle", new Item.Properties());
    public static final Item AZALEA = item("azalea", new Item.Properties());

    private static Item food(String name, int nutrition) {
        return item(name, new Item.Properties().food(new FoodProperties(nutrition)));
    }

    private static Item item(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }

    private static Item block(Block block) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        BlockItem item = new BlockItem(block, new Item.Properties().setId(key).useBlockDescriptionPrefix());
        item.registerBlocks(Item.BY_BLOCK, item);
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }
}
