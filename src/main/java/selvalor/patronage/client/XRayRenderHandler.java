/*
 * Draws translucent white boxes over each position in the scanner's ore set once per frame, after
 * particles, with depth testing off so they show through terrain. All boxes go into one quad
 * buffer in camera-relative coordinates and are drawn with the position-colour shader, and the
 * depth and blend state is restored afterwards. Faces shared by two highlighted positions are
 * skipped, so adjacent ores appear as one merged volume.
 */
package selvalor.patronage.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Set;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

import selvalor.patronage.Patronage;

@EventBusSubscriber(modid = Patronage.MOD_ID, value = Dist.CLIENT)
public class XRayRenderHandler {
    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The event fires for several stages each frame, and filtering to a single stage keeps the
        // boxes from being drawn more than once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
        Set<BlockPos> cachedOres = XRayOreScanner.getCachedOres();
        if (cachedOres.isEmpty()) return;
        PoseStack poseStack = event.getPoseStack();
        Vec3 cameraPos = event.getCamera().getPosition();
        // With depth testing off, the quads draw over the terrain that hides the ore; with the
        // depth mask off, they also write no depth, so later geometry is not clipped by them.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        RenderSystem.setShader(GameRenderer::getPositionColorShader);
        BufferBuilder buffer = Tesselator.getInstance().begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);
        poseStack.pushPose();
        // Block positions are world coordinates, so the pose is shifted by the negated camera
        // position; a block at x 100 seen from a camera at x 98.5 lands at 1.5.
        poseStack.translate(-cameraPos.x, -cameraPos.y, -cameraPos.z);
        // A synchronized set has to be locked by hand while it is iterated, or a replacement by
        // the scanner during the loop could break the iteration.
        synchronized (cachedOres) {
            for (BlockPos pos : cachedOres) {
                renderVisibleFaces(poseStack, buffer, pos, cachedOres);
            }
        }
        poseStack.popPose();
        MeshData meshData = buffer.buildOrThrow();
        if (meshData != null) {
            BufferUploader.drawWithShader(meshData);
        }
        // Puts back the state this method changed so later rendering is not affected.
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
    }

    // Only emits faces that are not shared with another highlighted ore block
    private static void renderVisibleFaces(PoseStack poseStack, VertexConsumer buf, BlockPos pos, Set<BlockPos> allOres) {
        // Moving the pose to the block's origin lets each face use unit-cube corners from 0 to 1.
        poseStack.pushPose();
        poseStack.translate(pos.getX(), pos.getY(), pos.getZ());
        Matrix4f mat = poseStack.last().pose();
        // An alpha of 76 out of 255 gives roughly 30 percent opacity.
        int r = 255, g = 255, b = 255, a = 76;

        // Each face adds four vertices that form one quad. For example, two ores stacked
        // vertically emit ten faces instead of twelve, because the lower one drops its top and the
        // upper one drops its bottom.
        if (!allOres.contains(pos.above())) {
            buf.addVertex(mat, 0, 1, 0).setColor(r, g, b, a); buf.addVertex(mat, 0, 1, 1).setColor(r, g, b, a);
            buf.addVertex(mat, 1, 1, 1).setColor(r, g, b, a); buf.addVertex(mat, 1, 1, 0).setColor(r, g, b, a);
        }
        if (!allOres.contains(pos.below())) {
            buf.addVertex(mat, 0, 0, 0).setColor(r, g, b, a); buf.addVertex(mat, 1, 0, 0).setColor(r, g, b, a);
            buf.addVertex(mat, 1, 0, 1).setColor(r, g, b, a); buf.addVertex(mat, 0, 0, 1).setColor(r, g, b, a);
        }
        if (!allOres.contains(pos.north())) {
            buf.addVertex(mat, 0, 1, 0).setColor(r, g, b, a); buf.addVertex(mat, 1, 1, 0).setColor(r, g, b, a);
            buf.addVertex(mat, 1, 0, 0).setColor(r, g, b, a); buf.addVertex(mat, 0, 0, 0).setColor(r, g, b, a);
        }
        if (!allOres.contains(pos.south())) {
            buf.addVertex(mat, 1, 1, 1).setColor(r, g, b, a); buf.addVertex(mat, 0, 1, 1).setColor(r, g, b, a);
            buf.addVertex(mat, 0, 0, 1).setColor(r, g, b, a); buf.addVertex(mat, 1, 0, 1).setColor(r, g, b, a);
        }
        if (!allOres.contains(pos.west())) {
            buf.addVertex(mat, 0, 1, 1).setColor(r, g, b, a); buf.addVertex(mat, 0, 1, 0).setColor(r, g, b, a);
            buf.addVertex(mat, 0, 0, 0).setColor(r, g, b, a); buf.addVertex(mat, 0, 0, 1).setColor(r, g, b, a);
        }
        if (!allOres.contains(pos.east())) {
            buf.addVertex(mat, 1, 0, 1).setColor(r, g, b, a); buf.addVertex(mat, 1, 0, 0).setColor(r, g, b, a);
            buf.addVertex(mat, 1, 1, 0).setColor(r, g, b, a); buf.addVertex(mat, 1, 1, 1).setColor(r, g, b, a);
        }

        poseStack.popPose();
    }
}
