// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    private BlockTags() {}

    public static final TagKey<Block> DOORS = tag("doors");
    public static final TagKey<Block> FLOWERS = tag("flowers");
    public static final TagKey<Block> FLOWER_POTS = tag("flower_pots");
    public static final TagKey<Block> SAPLINGS = tag("saplings");
    public static final TagKey<Block> CANDLES = tag("candles");
    public static final TagKey<Block> BANNERS = tag("banners");
    public static final TagKey<Block> WOOL_CARPETS = tag("wool_carpets");

    private static TagKey<Block> tag(String name) {
        return TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
    }
}
