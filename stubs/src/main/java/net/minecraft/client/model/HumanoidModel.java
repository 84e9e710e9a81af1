// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<S extends HumanoidRenderState> {
    private final ModelPart root;

    public HumanoidModel(ModelPart root) { this.root = root; }

    public ModelPart root() { return root; }

    /**
     * Ignores both arguments, which Minecraft uses to build the body parts.
     */
    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) { return new MeshDefinition("humanoid"); }
}
