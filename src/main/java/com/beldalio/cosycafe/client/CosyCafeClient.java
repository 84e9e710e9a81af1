/*
 * Registers this mod's client-side rendering and its screen handling. First it defines the
 * customer model layer and binds renderers to the customer, seat and shelf types. Then it installs
 * two receivers for till and stall views sent by the server. Each receiver either updates the
 * matching open screen in place or opens a new one. The layer registered here is the one
 * CustomerRenderer bakes in its constructor, so the two must use the same LAYER key.
 */
package com.beldalio.cosycafe.client;

import com.beldalio.cosycafe.CosyCafe;
import com.beldalio.cosycafe.Customer;
import com.beldalio.cosycafe.Net;
import com.beldalio.cosycafe.SeatEntity;
import com.beldalio.cosycafe.ShelfBlockEntity;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class CosyCafeClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // A plain humanoid mesh with no cube inflation, on a 64×64 texture; CustomerRenderer bakes
        // it through LAYER when it is built.
        ModelLayerRegistry.registerModelLayer(CustomerRenderer.LAYER,
                () -> LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0f), 64, 64));

        EntityRendererProvider<Customer> customers = CustomerRenderer::new;
        Registry.register(BuiltInClientRegistries.ENTITY_RENDERER, CosyCafe.id("customer"), customers);

        // NoopRenderer draws nothing, so seat entities exist in the world but are invisible.
        EntityRendererProvider<SeatEntity> seats = NoopRenderer::new;
        Registry.register(BuiltInClientRegistries.ENTITY_RENDERER, CosyCafe.id("seat"), seats);

        BlockEntityRendererProvider<ShelfBlockEntity, ShelfRenderer.State> shelf = ShelfRenderer::new;
        // The registry key is read from the block entity type's own registration, so the renderer
        // stays bound to whatever id SHELF_BE was registered under.
        Registry.register(BuiltInClientRegistries.BLOCK_ENTITY_RENDERER,
                BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(CosyCafe.SHELF_BE), shelf);

        // refresh an already open screen for the same block, otherwise open a new one
        ClientPlayNetworking.registerGlobalReceiver(Net.TillView.TYPE, (view, ctx) -> {
            Minecraft mc = ctx.client();
            Screen current = mc.gui.screen();
            if (current instanceof TillScreen till && till.view().pos().equals(view.pos())) {
                // show keeps the existing screen object, swaps in the new view and rebuilds its
                // buttons, so labels and enabled states follow the fresh data.
                till.show(view);
            } else {
                mc.gui.setScreen(new TillScreen(view));
            }
        });

        // Same as the till receiver: only a StallScreen for the same block position is refreshed,
        // and a screen for any other block or of any other kind is replaced.
        ClientPlayNetworking.registerGlobalReceiver(Net.StallView.TYPE, (view, ctx) -> {
            Minecraft mc = ctx.client();
            Screen current = mc.gui.screen();
            if (current instanceof StallScreen stall && stall.view().pos().equals(view.pos())) {
                stall.show(view);
            } else {
                mc.gui.setScreen(new StallScreen(view));
            }
        });
    }
}
