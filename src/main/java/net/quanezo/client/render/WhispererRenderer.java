package net.quanezo.client.render;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.quanezo.WhisperMod;
import net.quanezo.entity.WhispererEntity;

public class WhispererRenderer extends class_897<WhispererEntity> {
    // Whisperer's eyes texture
    private static final class_2960 EYES_TEXTURE = new class_2960(WhisperMod.MOD_ID, "textures/entity/whisperer_eyes.png");

    public WhispererRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(WhispererEntity entity) {
        return EYES_TEXTURE;
    }

    @Override
    public void method_3936(WhispererEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);

        // Eyes pulse with world time
        long age = entity.method_37908().method_8510();
        // The sine is mapped into 0..1, and at 0.08 per tick one full pulse takes about 2π / 0.08
        // ≈ 78 ticks.
        float flashCycle = (float) (Math.sin(age * 0.08) * 0.5 + 0.5);

        // No eyes by day under open sky
        if (entity.method_37908().method_8530() && entity.method_37908().method_8311(entity.method_24515())) {
            // This return must stay before the push below, or the matrix stack would be left
            // unbalanced.
            return;
        }

        // Every push here is matched by the single pop at the end of the method.
        matrices.method_22903();
        // Translate to just below eye height
        matrices.method_22904(0.0D, entity.method_5751() - 0.2D, 0.0D);

        // Apply direct facing rotations
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-entity.method_5791() + 180.0F));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(entity.method_36455()));

        // Hand-craft a single eye panel in front of the head
        float w = 0.28F; // Panel half width
        float h = 0.08F; // Panel half height
        float d = -0.2F; // Depth offset of the panel

        class_4588 builder = vertexConsumers.getBuffer(class_1921.method_23026(EYES_TEXTURE));
        class_4587.class_4665 entry = matrices.method_23760();
        
        // Alpha follows the pulse, full while chasing
        int alpha = (int)(flashCycle * 255.0f);
        if (entity.isChasing()) {
            alpha = 255;
        }

        if (alpha > 30) { // Too faint to draw at 30 or below
            // Front Facing Quad
            vertex(builder, entry, -w, -h, d, 0.0f, 1.0f, alpha);
            vertex(builder, entry, w, -h, d, 1.0f, 1.0f, alpha);
            vertex(builder, entry, w, h, d, 1.0f, 0.0f, alpha);
            vertex(builder, entry, -w, h, d, 0.0f, 0.0f, alpha);
        }

        matrices.method_22909();
    }

    private void vertex(class_4588 builder, class_4587.class_4665 entry, float x, float y, float z, float u, float v, int alpha) {
        // A fixed light value is written instead of the light argument of the render method, so
        // the eyes look the same whatever the surrounding light.
        builder.method_22918(entry.method_23761(), x, y, z)
                .method_1336(255, 255, 255, alpha)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_22916(15728880)
                .method_23763(entry.method_23762(), 0.0f, 1.0f, 0.0f)
                .method_1344();
    }
}
