// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected final ItemModelResolver itemModelResolver;

    protected EntityRenderer(EntityRendererProvider.Context context) { itemModelResolver = context.getItemModelResolver(); }

    public abstract S createRenderState();

    /**
     * Copies only height and passenger flag; Minecraft's also fills position, age, light, name tag
     * and more.
     */
    public void extractRenderState(T entity, S state, float partialTick) {
        state.boundingBoxHeight = entity.getType().height();
        state.isPassenger = entity.isPassenger();
    }

    public void submit(S state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {}
}
