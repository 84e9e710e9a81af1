// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.core.registries;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Renderers keyed by the id of the entity or block entity type they draw. */
public final class BuiltInClientRegistries {
    private BuiltInClientRegistries() {}

    public static final Registry<EntityRendererProvider<?>> ENTITY_RENDERER =
            new Registry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("entity_renderer")));
    public static final Registry<BlockEntityRendererProvider<?, ?>> BLOCK_ENTITY_RENDERER =
            new Registry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("block_entity_renderer")));
}
