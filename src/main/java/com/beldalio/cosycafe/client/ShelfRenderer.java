/*
 * Draws the items of a counter or menu board on its block: a counter's on its top, a board's in
 * rows of three on its face, turned with the block's facing.
 */
package com.beldalio.cosycafe.client;

import java.util.ArrayList;
import java.util.List;

import com.beldalio.cosycafe.FacingBlock;
import com.beldalio.cosycafe.ShelfBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ShelfRenderer implements BlockEntityRenderer<ShelfBlockEntity, ShelfRenderer.State> {

    /** Per-frame data: whether it is a board, its facing and the items of its filled slots. */
    public static class State extends BlockEntityRenderState {
        public boolean board;
        public float yaw;
        public final List<ItemStackRenderState> items = new ArrayList<>();
    }

    private final ItemModelResolver itemModelResolver;

    public ShelfRenderer(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(ShelfBlockEntity shelf, State state, float partialTick) {
        BlockEntityRenderer.super.extractRenderState(shelf, state, partialTick);
        state.board = shelf.isBoard();
        state.yaw = shelf.getBlockState().getValue(FacingBlock.FACING).toYRot();
        state.items.clear();
        for (ItemStack s : shelf.items()) {
            if (s.isEmpty()) continue;
            ItemStackRenderState item = new ItemStackRenderState();
            itemModelResolver.updateForTopItem(item, s, ItemDisplayContext.FIXED);
            state.items.add(item);
        }
    }

    @Override
    public void submit(State state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
        for (int i = 0; i < state.items.size(); i++) {
            pose.pushPose();
            pose.translate(0.5, 0, 0.5);
            pose.rotateDegrees(Axis.YP, -state.yaw);
            if (state.board) {
                // rows of three across the face, just in front of the panel at the back of the block
                pose.translate((i % 3 - 1) * 0.3, 0.7 - (i / 3) * 0.35, -0.35);
                pose.scale(0.3f, 0.3f, 0.3f);
            } else {
                // lying on the counter top
                pose.translate(0, 0.9, 0);
                pose.rotateDegrees(Axis.XP, 90f);
                pose.scale(0.5f, 0.5f, 0.5f);
            }
            state.items.get(i).submit(pose, collector, 15728880, OverlayTexture.NO_OVERLAY, 0);
            pose.popPose();
        }
    }
}
