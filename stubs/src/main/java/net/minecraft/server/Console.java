// Stand-in for the host: the console that loads the mod and plays the game's part.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.function.BiConsumer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.commands.CommandPermissionLevels;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Loads the mod through its fabric.mod.json, starts a server and runs the lines listed in the README's Start section. */
public final class Console {
    private static boolean loaded;
    private final MinecraftServer server;

    /** Loads the mods once per process, then starts a server whose player has that permission level. */
    public Console(int permissionLevel) {
        if (!loaded) {
            loaded = true;
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                    .forEach(ClientModInitializer::onInitializeClient);
        }
        server = new MinecraftServer(permissionLevel);
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(CommandPermissionLevels.LEVEL_OWNERS);
        var in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) console.run(line);
        console.server.stop();
    }

    public static void print(String line) { System.out.println(line); }

    public MinecraftServer server() { return server; }

    /** Runs one line; a line it cannot read is answered with [error]. */
    public void run(String line) {
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#")) return;
        try {
            if (line.startsWith("/")) server.runCommand(line.substring(1), true);
            else command(line.split("\\s+"));
        } catch (RuntimeException e) {
            print("[error] " + line + ": " + e);
        }
    }

    private void command(String[] a) {
        ServerPlayer player = server.player();
        var level = server.level();
        switch (a[0]) {
            case "give" -> {
                Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(a[1]));
                if (item == null) throw new IllegalArgumentException("no item " + a[1]);
                player.getInventory().add(new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1));
            }
            case "select" -> player.getInventory().setSelectedSlot(Integer.parseInt(a[1]));
            case "sneak" -> {
                player.setShiftKeyDown(a[1].equals("on"));
                if (player.isShiftKeyDown()) player.stopRiding();
            }
            case "tp" -> player.snapTo(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]),
                    a.length > 4 ? direction(a[4]).toYRot() : player.getYRot(), 0);
            // Places the block without taking it from the player's stack and without checking that
            // the spot is free or that the block can survive there. Placing a block item in the
            // game does both.
            case "place" -> {
                BlockPos pos = pos(a);
                Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(a[4]));
                if (block == null) throw new IllegalArgumentException("no block " + a[4]);
                BlockState state = block.getStateForPlacement(
                        new BlockPlaceContext(player, a.length > 5 ? direction(a[5]) : Direction.UP, pos));
                level.setBlock(pos, state, 3);
                block.setPlacedBy(level, pos, state, player, new ItemStack(block));
            }
            // Always asks the block first and never falls back to the held item's own use. In the
            // game, a player who sneaks with an item in either hand skips the block, and an item
            // is tried after the block passes.
            case "use" -> {
                BlockPos pos = pos(a);
                BlockState state = level.getBlockState(pos);
                var hit = new BlockHitResult(Vec3.atCenterOf(pos), a.length > 4 ? direction(a[4]) : Direction.UP, pos, false);
                InteractionResult r = state.useItemOn(player.getMainHandItem(), level, pos, player, InteractionHand.MAIN_HAND, hit);
                if (r == InteractionResult.TRY_WITH_EMPTY_HAND) r = state.useWithoutItem(level, pos, player, hit);
                print("[use] " + r);
            }
            // Sets air directly, so nothing drops and no break hooks run, unlike a player breaking
            // the block in the game.
            case "break" -> level.setBlock(pos(a), Blocks.AIR.defaultBlockState(), 3);
            case "interact" -> {
                int id = Integer.parseInt(a[1]);
                Entity e = level.entities().stream().filter(x -> x.getId() == id).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no entity " + id));
                print("[interact] " + e.interact(player, InteractionHand.MAIN_HAND, e.position()));
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) level.tick();
            }
            case "entities" -> level.entities().forEach(e -> print(entity(e)));
            case "block" -> {
                BlockPos pos = pos(a);
                BlockEntity be = level.getBlockEntity(pos);
                print(level.getBlockState(pos) + (be == null ? "" : " " + be.saveCustomOnly(level.registryAccess())));
            }
            case "inv" -> {
                for (int i = 0; i < player.getInventory().getContainerSize(); i++)
                    if (!player.getInventory().getItem(i).isEmpty()) print(i + ": " + player.getInventory().getItem(i));
            }
            case "creative" -> BuiltInRegistries.CREATIVE_MODE_TAB.values().forEach(this::tab);
            case "screen" -> screen();
            case "click" -> {
                Screen screen = Minecraft.getInstance().gui.screen();
                if (screen == null) throw new IllegalStateException("no screen open");
                screen.buttons().get(Integer.parseInt(a[1])).onPress();
            }
            case "render" -> render();
            case "relog" -> server.relog();
            default -> throw new IllegalArgumentException("unknown line");
        }
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private static Direction direction(String name) { return Direction.valueOf(name.toUpperCase(Locale.ROOT)); }

    private static String entity(Entity e) {
        StringBuilder out = new StringBuilder(String.format(Locale.ROOT, "%d %s at %.2f %.2f %.2f", e.getId(),
                BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()), e.getX(), e.getY(), e.getZ()));
        if (e.getVehicle() != null) out.append(" riding ").append(e.getVehicle().getId());
        if (e instanceof ItemEntity item) out.append(" stack ").append(item.getItem());
        if (e instanceof LivingEntity l && !l.getMainHandItem().isEmpty()) out.append(" holding ").append(l.getMainHandItem());
        return out.append(" data ").append(e.getEntityData()).toString();
    }

    private void tab(CreativeModeTab tab) {
        print("[tab] " + tab.getDisplayName().getString() + " icon " + tab.getIconItem());
        tab.getDisplayItems().forEach(s -> print("  " + s));
    }

    private void screen() {
        Screen screen = Minecraft.getInstance().gui.screen();
        if (screen == null) {
            print("[screen] none");
            return;
        }
        print("[screen] " + screen.getTitle().getString());
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        screen.extractBackground(g);
        g.drawn().forEach(s -> print("  " + s));
        for (int i = 0; i < screen.buttons().size(); i++) {
            Button b = screen.buttons().get(i);
            print("  button " + i + " \"" + b.getMessage().getString() + "\"" + (b.active ? "" : " inactive"));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render() {
        for (Entity e : server.level().entities()) {
            EntityRendererProvider provider = BuiltInClientRegistries.ENTITY_RENDERER.getValue(
                    BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()));
            if (provider == null) continue;
            EntityRenderer renderer = provider.create(new EntityRendererProvider.Context());
            var state = renderer.createRenderState();
            renderer.extractRenderState(e, state, 0f);
            draw("entity " + e.getId(), e.getX(), e.getY(), e.getZ(),
                    (pose, collector) -> renderer.submit(state, pose, collector, new CameraRenderState()));
        }
        for (BlockEntity be : new ArrayList<>(server.level().blockEntities().values())) {
            BlockEntityRendererProvider provider = BuiltInClientRegistries.BLOCK_ENTITY_RENDERER.getValue(
                    BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(be.getType()));
            if (provider == null) continue;
            BlockEntityRenderer renderer = provider.create(new BlockEntityRendererProvider.Context());
            var state = renderer.createRenderState();
            renderer.extractRenderState(clientCopy(be), state, 0f);
            BlockPos pos = be.getBlockPos();
            draw("block " + pos, pos.getX(), pos.getY(), pos.getZ(),
                    (pose, collector) -> renderer.submit(state, pose, collector, new CameraRenderState()));
        }
    }

    /** The block entity as a client has it: made afresh from the data of its update packet, else of its update tag. */
    private BlockEntity clientCopy(BlockEntity be) {
        CompoundTag tag = be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet ? packet.tag()
                : be.getUpdateTag(server.level().registryAccess());
        return be.getType().load(be.getBlockPos(), be.getBlockState(), tag);
    }

    /** Submits one thing drawn at x y z and prints what it submitted. */
    private static void draw(String what, double x, double y, double z, BiConsumer<PoseStack, SubmitNodeCollector> submit) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        PoseStack pose = new PoseStack();
        pose.translate(x, y, z);
        submit.accept(pose, collector);
        print("[render] " + what + ": " + collector.submitted());
    }
}
