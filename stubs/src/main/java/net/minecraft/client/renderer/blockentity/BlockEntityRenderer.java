// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity, S extends BlockEntityRenderState> {
    S createRenderState();

    /**
     * Fills nothing; Minecraft's default copies position, block state and light.
     */
    default void extractRenderState(T blockEntity, S state, float partialTick) {}

    void submit(S state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera);
}
