/*
 * Registers the mod's content when the game calls onInitialize: sounds, six blocks each with a
 * block item, coins, hidden bubble items, two block entity types, the customer and seat entities,
 * a creative tab, network payloads with their server receivers, server lifecycle hooks and the
 * cosycafe command. The static content fields stay null until that runs, and order matters. Blocks
 * are registered before the block entity types that name them. Every item made through item() is
 * appended to TAB, which the creative tab reads when it builds its contents.
 */
package com.beldalio.cosycafe;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.CommandPermissionLevels;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.StringArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.sounds.BlockSoundSets;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point: registers the shop blocks, coins, customers, network payloads, config
 * loading and the admin commands.
 */
public class CosyCafe implements ModInitializer {

    /**
     * Namespace for every id made by id(), and the base name of the config file.
     */
    public static final String MOD_ID = "cosycafe";
    /**
     * Shared logger, also used by CafeConfig when its file cannot be read.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);

    /** Everything in the creative tab, in order. */
    public static final List<Item> TAB = new ArrayList<>();

    /** Blocks tagged as seats. */
    public static final TagKey<Block> SEATS = TagKey.create(Registries.BLOCK, id("seats"));

    /** Which blocks count as decoration. */
    public static final TagKey<Block> DECOR = TagKey.create(Registries.BLOCK, id("decor"));

    /** Which items are "treats" - they sell at a premium. */
    public static final TagKey<Item> TREATS = TagKey.create(Registries.ITEM, id("treats"));

    // Blocks.

    public static Block TILL;
    /**
     * These and the other content fields below are assigned in onInitialize and are null before it
     * runs.
     */
    public static Block COUNTER;
    public static Block MENU_BOARD;
    public static Block CAFE_TABLE;
    public static Block CAFE_CHAIR;
    public static Block SHOP_STALL;

    // The coins.

    public static Item COPPER_COIN;
    public static Item SILVER_COIN;
    public static Item GOLD_COIN;

    // Speech bubbles, kept off the creative tab.

    public static final List<Item> BUBBLES = new ArrayList<>();
    public static Item BUBBLE_HAPPY;
    public static Item BUBBLE_SAD;

    public static BlockEntityType<TillBlockEntity> TILL_BE;
    public static BlockEntityType<ShelfBlockEntity> SHELF_BE;
    public static EntityType<Customer> CUSTOMER;
    /** The entity a player rides when sitting in a chair. */
    public static EntityType<SeatEntity> SEAT;

    /**
     * Registered with a variable range, so how far it carries follows the volume it is played at.
     */
    public static SoundEvent BELL;

    public static SoundEvent COINS;

    @Override
    public void onInitialize() {
        BELL = sound("shop.bell");
        COINS = sound("shop.coins");

        // block() also makes the block item and appends it to TAB, so the tab lists these six
        // blocks first, in this order, followed by the coins.
        TILL = block("till", TillBlock::new, wood(MapColor.WOOD).strength(2f));
        COUNTER = block("shop_counter", CounterBlock::new, wood(MapColor.WOOD).strength(2f));
        MENU_BOARD = block("menu_board", MenuBoardBlock::new,
                wood(MapColor.COLOR_BLACK).strength(1f));
        CAFE_TABLE = block("cafe_table", CafeTableBlock::new, wood(MapColor.WOOD).strength(1.5f));
        CAFE_CHAIR = block("cafe_chair", CafeChairBlock::new, wood(MapColor.WOOD).strength(1.5f));
        SHOP_STALL = block("shop_stall", StallBlock::new,
                wood(MapColor.COLOR_RED).strength(2f));

        // Coins stack to 99, the same size Coins.split cuts its stacks to.
        COPPER_COIN = item("copper_coin", p -> new Item(p.stacksTo(99)));
        SILVER_COIN = item("silver_coin", p -> new Item(p.stacksTo(99)));
        GOLD_COIN = item("gold_coin", p -> new Item(p.stacksTo(99)));

        // bubble_0 to bubble_4 go into BUBBLES in that order; they stack to one and are absent
        // from the tab.
        for (int i = 0; i < 5; i++) BUBBLES.add(hidden("bubble_" + i));
        BUBBLE_HAPPY = hidden("bubble_happy");
        BUBBLE_SAD = hidden("bubble_sad");

        // This must follow the block calls, since Set.of rejects a null element and TILL is only
        // set above.
        TILL_BE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("till"),
                new BlockEntityType<>(TillBlockEntity::new, Set.of(TILL)));
        // One shelf block entity type serves both the counter and the menu board.
        SHELF_BE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("shelf"),
                new BlockEntityType<>(ShelfBlockEntity::new, Set.of(COUNTER, MENU_BOARD)));

        // The same key registers the type and is passed to build.
        var customerKey = ResourceKey.create(Registries.ENTITY_TYPE, id("customer"));
        CUSTOMER = Registry.register(BuiltInRegistries.ENTITY_TYPE, customerKey,
                EntityType.Builder.of(Customer::new, MobCategory.MISC)
                        .sized(0.6F, 1.95F).eyeHeight(1.62F).fireImmune().noSummon()
                        .clientTrackingRange(10).build(customerKey));
        // Customer is a living entity type, so its default attributes are registered alongside it.
        FabricDefaultAttributeRegistry.register(CUSTOMER, Customer.createAttributes());

        var seatKey = ResourceKey.create(Registries.ENTITY_TYPE, id("seat"));
        // A quarter-block entity, also kept from the summon command.
        SEAT = Registry.register(BuiltInRegistries.ENTITY_TYPE, seatKey,
                EntityType.Builder.of(SeatEntity::new, MobCategory.MISC)
                        .sized(0.25F, 0.25F).noSummon().clientTrackingRange(10).build(seatKey));

        var tab = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id("cafe"));
        // displayItems copies TAB each time the tab's contents are built, so items added through
        // item() show up without changing this call.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, tab, FabricCreativeModeTab.builder()
                .title(Component.translatable("itemGroup.cosycafe.cafe"))
                .icon(() -> new ItemStack(TILL))
                .displayItems((params, output) -> TAB.forEach(i -> output.accept(new ItemStack(i))))
                .build());

        // till and stall views go to the client; till actions and stall purchases come back
        PayloadTypeRegistry.clientboundPlay().register(Net.TillView.TYPE, Net.TillView.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(Net.StallView.TYPE, Net.StallView.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(Net.TillAction.TYPE, Net.TillAction.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(Net.StallBuy.TYPE, Net.StallBuy.CODEC);
        // The handler gets the player who sent the packet, not a player named in the payload,
        // along with the payload's position and action.
        ServerPlayNetworking.registerGlobalReceiver(Net.TillAction.TYPE, (msg, ctx) ->
                TillBlockEntity.action(ctx.player(), msg.pos(), msg.action()));
        // Stall purchases follow the same pattern, handing the sender, position and chosen offer
        // to Stall.buy.
        ServerPlayNetworking.registerGlobalReceiver(Net.StallBuy.TYPE, (msg, ctx) ->
                Stall.buy(ctx.player(), msg.pos(), msg.offer()));
        // The config is read at each server start, not during onInitialize, so the CafeConfig
        // fields hold their defaults until the first server has started.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            CafeConfig.load(configFile());

            // Reports the loaded limits and whether each of four other mods is loaded, as yes or
            // no.
            LOG.info("Cosy Cafe: up to {} customers per till, {} on the server; "
                            + "Kitchen {}, Blooms {}, Aquariums {}, Furniture {}",
                    CafeConfig.perTill, CafeConfig.serverMax,
                    loaded("cosykitchen"), loaded("cosyblooms"),
                    loaded("cosyaquariums"), loaded("cosyfurniture"));
        });

        // Forget the tracked customers when the server stops.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> Customer.LIVE.clear());

        // Op-only admin commands.
        CommandRegistrationCallback.EVENT.register((dispatcher, registries, env) -> {
            // Only sources at gamemaster permission level pass requires, and that applies to every
            // subcommand.
            var ops = Commands.hasPermission(CommandPermissionLevels.LEVEL_GAMEMASTERS);

            dispatcher.register(Commands.literal("cosycafe").requires(ops)
                    .then(Commands.literal("reload").executes(c -> {
                        // Rereads the file under the same rules as at startup, so keys removed
                        // from it keep their current values.
                        CafeConfig.load(configFile());
                        c.getSource().sendSuccess(() -> Component.literal("Cosy Cafe: config reloaded ("
                                + CafeConfig.perTill + " per till, " + CafeConfig.serverMax
                                + " on the server)"), true);
                        return 1;
                    }))
                    .then(Commands.literal("shop").then(Commands.argument("type",
                            StringArgument.word()).executes(c -> {
                        // Throws a command error when the source is not a player, such as the
                        // console, since a player position is needed.
                        var p = c.getSource().getPlayerOrException();
                        ShopType type = ShopType.byId(StringArgument.getString(c, "type"));
                        // The shop goes two blocks ahead of the player along their horizontal
                        // facing.
                        BlockPos at = p.blockPosition().relative(p.getDirection(), 2);
                        ShopBuilder.place(c.getSource().getLevel(), at, p.getDirection(), type);
                        c.getSource().sendSuccess(() -> Component.literal(
                                "Cosy Cafe: a " + type.id + " was placed (closed)"), true);
                        return 1;
                    })))
                    .then(Commands.literal("count").executes(c -> {
                        // Reports Customer.liveCount without broadcasting it to other operators,
                        // unlike reload and shop.
                        c.getSource().sendSuccess(() -> Component.literal(
                                "Cosy Cafe: " + Customer.liveCount()
                                        + " customer(s) on the server"), false);
                        return 1;
                    })));
        });
    }

    /**
     * Gives "yes" or "no" for the startup log line.
     */
    static String loaded(String mod) {
        return FabricLoader.getInstance().isModLoaded(mod) ? "yes" : "no";
    }

    /**
     * Resolves to cosycafe.json inside the loader's config directory.
     */
    static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json");
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * noOcclusion stops these partly filled blocks from hiding the faces of neighbouring blocks.
     */
    private static BlockBehaviour.Properties wood(MapColor colour) {
        return BlockBehaviour.Properties.of().mapColor(colour).sound(BlockSoundSets.WOOD).noOcclusion();
    }

    private static SoundEvent sound(String name) {
        Identifier id = id(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id,
                SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * The key is made first because the id must be in the properties before the factory builds the
     * item. The item is then registered and appended to TAB.
     */
    private static Item item(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(name));
        Item item = factory.apply(new Item.Properties().setId(key));
        Registry.register(BuiltInRegistries.ITEM, key, item);
        TAB.add(item);
        return item;
    }

    /** An item that is registered but left out of the creative tab. */
    private static Item hidden(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(name));
        // Hidden items always stack to 1.
        Item item = new Item(new Item.Properties().setId(key).stacksTo(1));
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }

    private static Block block(String name, Function<BlockBehaviour.Properties, Block> factory,
                               BlockBehaviour.Properties props) {
        // The block gets its id set the same way, before construction.
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, id(name));
        Block block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(props.setId(key)));
        // The block item shares the block's name and, through useBlockDescriptionPrefix, its
        // translation key. registerBlocks then adds the block-to-item entry to Item.BY_BLOCK, so
        // the block's item can be looked up from the block.
        Item item = item(name, p -> new BlockItem(block, p.useBlockDescriptionPrefix()));
        ((BlockItem) item).registerBlocks(Item.BY_BLOCK, item);
        return block;
    }
}
