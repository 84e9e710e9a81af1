// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The vanilla blocks the stand-in world and the mod's tags use. */
public final class Blocks {
    private Blocks() {}

    public static final Block AIR = register("air", new Block(props("air").air()));
    public static final Block STONE = register("stone", new Block(props("stone")));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(props("oak_door")));
    public static final Block LANTERN = register("lantern", new Block(props("lantern").lightLevel(15)));
    /**
     * A plain block with no properties here, while Minecraft's oak stairs is a stair block with
     * facing, half, shape and waterlogged states.
     */
    public static final Block OAK_STAIRS = register("oak_stairs", new Block(props("oak_stairs")));
    public static final Block BOOKSHELF = register("bookshelf", new Block(props("bookshelf")));

    private static BlockBehaviour.Properties props(String name) {
        return BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)));
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
    }
}
