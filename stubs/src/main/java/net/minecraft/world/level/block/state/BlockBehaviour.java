// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.sounds.BlockSoundSets;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    /** The state with every property at its first value. */
    protected BlockState firstState(StateDefinition.Builder<Block, BlockState> builder) {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : builder.properties) values.put(p, p.getPossibleValues().getFirst());
        return new BlockState((Block) this, values);
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return properties.air ? Shapes.empty() : Block.box(0, 0, 0, 16, 16, 16);
    }

    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return properties.collision ? getShape(state, level, pos, ctx) : Shapes.empty();
    }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                          InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        boolean air, collision = true;
        int light;

        public static Properties of() { return new Properties(); }

        /**
         * These setters ignore their argument here, while in Minecraft they set map colour, sound,
         * occlusion, strength and the registry id.
         */
        public Properties mapColor(MapColor colour) { return this; }
        public Properties sound(BlockSoundSets sounds) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties strength(float strength) { return this; }
        public Properties setId(ResourceKey<Block> id) { return this; }
        public Properties air() { air = true; collision = false; return this; }
        /**
         * Takes one fixed level here, while Minecraft's lightLevel takes a function from block
         * state to light level.
         */
        public Properties lightLevel(int light) { this.light = light; return this; }
    }
}
