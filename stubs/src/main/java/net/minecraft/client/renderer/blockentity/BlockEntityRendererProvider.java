// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
    BlockEntityRenderer<T, S> create(Context context);

    class Context {
        /**
         * Each context makes a new resolver here, not the game's shared one.
         */
        private final ItemModelResolver itemModelResolver = new ItemModelResolver();

        public ItemModelResolver itemModelResolver() { return itemModelResolver; }
    }
}
