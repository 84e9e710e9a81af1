// Stand-in for the host, written from Cosy Cafe's calls alone.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    public void pushPose() { poses.push(new Matrix4f(poses.peek())); }
    public void popPose() { poses.pop(); }
    /**
     * A bare matrix here; Minecraft's last() gives a Pose holding pose and normal matrices.
     */
    public Matrix4f last() { return poses.peek(); }

    public void translate(double x, double y, double z) { last().translate((float) x, (float) y, (float) z); }
    public void rotate(Quaternionf rotation) { last().rotate(rotation); }
    public void rotateDegrees(com.mojang.math.Axis axis, float degrees) { rotate(axis.rotationDegrees(degrees)); }
    public void scale(float x, float y, float z) { last().scale(x, y, z); }

    /** Where the pose's origin is now. */
    public Vector3f position() { return last().getTranslation(new Vector3f()); }
}
