// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/** Records what was submitted, each with the position of the pose at that moment. */
public class SubmitNodeCollector {
    private final List<String> submitted = new ArrayList<>();

    public List<String> submitted() { return submitted; }

    public void submitModel(HumanoidModel<?> model, Identifier texture, PoseStack pose) {
        submitted.add("model " + model.root() + " texture " + texture + " at " + at(pose));
    }

    public void submitItem(ItemStack stack, PoseStack pose) {
        submitted.add("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " at " + at(pose));
    }

    private static String at(PoseStack pose) {
        Vector3f p = pose.position();
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", p.x, p.y, p.z);
    }
}
