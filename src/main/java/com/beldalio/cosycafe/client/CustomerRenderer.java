/*
 * Draws Customer entities as humanoid models whose texture depends on a look number, with an item
 * bubble above the head that shows their mood. When the customer is waiting, the item they ask for
 * is drawn in front of that bubble. extractRenderState copies everything needed from the entity
 * into a State. getTextureLocation and submit then read only that State. Two flags decide whether
 * each item is drawn, and they are computed once per frame in extraction.
 */
package com.beldalio.cosycafe.client;

import com.beldalio.cosycafe.CosyCafe;
import com.beldalio.cosycafe.Customer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class CustomerRenderer extends HumanoidMobRenderer<Customer, CustomerRenderer.State, HumanoidModel<CustomerRenderer.State>> {

    /**
     * Shared with CosyCafeClient, which registers the mesh under this same location.
     */
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(CosyCafe.id("customer"), "main");

    /**
     * Per-frame data: look + the mood bubble item + the item being asked
     * (populated in extractRenderState, read in submit on the render thread).
     */
    public static class State extends HumanoidRenderState {
        /**
         * Picks the texture file suffix in getTextureLocation.
         */
        public int look;
        public final ItemStackRenderState bubble = new ItemStackRenderState();
        public final ItemStackRenderState want = new ItemStackRenderState();
        /**
         * Checked in submit before the stacks, since the stacks are only refreshed when their flag
         * is set and may otherwise still hold an earlier frame's item.
         */
        public boolean showBubble;
        public boolean showWant;
    }

    public CustomerRenderer(EntityRendererProvider.Context context) {
        // The last argument is the shadow radius.
        super(context, new HumanoidModel<>(context.bakeLayer(LAYER)), 0.45f);
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(Customer c, State state, float partialTick) {
        // Fills the shared humanoid fields first; submit later relies on boundingBoxHeight and
        // isPassenger from here.
        super.extractRenderState(c, state, partialTick);
        state.look = c.look();
        // mood 1 waits (bubble by patience stage), 2 happy, 3 sad
        ItemStack bubble = switch (c.mood()) {
            // The clamp keeps the index within 0..4, so a stage of 7 uses bubble 4 and a stage of
            // -1 uses bubble 0.
            case Customer.MOOD_WANT -> new ItemStack(CosyCafe.BUBBLES.get(Math.clamp(c.patienceStage(), 0, 4)));
            case Customer.MOOD_HAPPY -> new ItemStack(CosyCafe.BUBBLE_HAPPY);
            case Customer.MOOD_SAD -> new ItemStack(CosyCafe.BUBBLE_SAD);
            default -> ItemStack.EMPTY;
        };
        state.showBubble = !bubble.isEmpty();
        // The wanted item only shows while waiting: a happy customer whose want is still set gets
        // the bubble alone.
        state.showWant = c.mood() == Customer.MOOD_WANT && !c.want().isEmpty();
        if (state.showBubble) {
            itemModelResolver.updateForNonLiving(state.bubble, bubble, ItemDisplayContext.FIXED, c);
        }
        if (state.showWant) {
            itemModelResolver.updateForNonLiving(state.want, c.want(), ItemDisplayContext.FIXED, c);
        }
    }

    @Override
    public Identifier getTextureLocation(State state) {
        // Look 3, for example, resolves to textures/entity/customer/customer_3.png in the mod's
        // namespace.
        return CosyCafe.id("textures/entity/customer/customer_" + state.look + ".png");
    }

    @Override
    public void submit(State state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
        super.submit(state, pose, collector, camera);
        // The body is already drawn by super, so returning here only drops the bubble, and the
        // want item along with it.
        if (!state.showBubble || state.bubble.isEmpty()) return;

        pose.pushPose();
        // above the head, lower while riding
        pose.translate(0, state.boundingBoxHeight + (state.isPassenger ? 0.45 : 0.75), 0);
        // face the camera
        pose.rotate(camera.orientation);
        // This applies after the camera orientation, so it turns within the billboard's own frame.
        pose.rotateDegrees(Axis.YP, 180f);
        pose.scale(0.9f, 0.9f, 0.9f);
        state.bubble.submit(pose, collector, 15728880,
                OverlayTexture.NO_OVERLAY, 0);
        if (state.showWant && !state.want.isEmpty()) {
            // slightly in front of the bubble face
            pose.translate(0, 0.05, -0.06);
            // Stacked on the earlier 0.9, this draws the wanted item at 0.45 of normal size.
            pose.scale(0.5f, 0.5f, 0.5f);
            state.want.submit(pose, collector, 15728880,
                    OverlayTexture.NO_OVERLAY, 0);
        }
        // Undoes every translate, rotate and scale above so that later rendering starts from the
        // entity's pose.
        pose.popPose();
    }
}
