/*
 * Tests the helmet's ore X-ray on the client. Before each test, a LocalPlayer is placed in a new
 * ClientLevel at y -30, wears a helmet seeded at 100000 ticks below zero, and turns the X-ray on
 * by command. Tests place diamond ore and post player ticks to drive the scanner's periodic scan.
 * They read the cached positions from XRayOreScanner's static methods. Render events are posted to
 * check the highlight mesh left in BufferUploader.lastDrawn. Because the enable flag is static,
 * the setup command turns the X-ray back on even if the previous test ended with it off.
 */
package selvalor.patronage;

import static org.junit.jupiter.api.Assertions.*;
import static selvalor.patronage.TestHost.post;
import static selvalor.patronage.utility.ArmorDataHelper.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import selvalor.patronage.client.XRayOreScanner;

class XRayTest {
    private final Minecraft mc = Minecraft.getInstance();
    /**
     * Collects the text of every command reply, including the one from the enabling command in
     * setup.
     */
    private final List<String> chat = new ArrayList<>();
    private ItemStack helmet;

    @BeforeEach
    void enterWorld() throws CommandSyntaxException {
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level);
        mc.player.setPos(0.5, -30, 0.5);
        helmet = TestHost.wear(mc.player, EquipmentSlot.HEAD, "progressive_helmet");
        // 100000 is the exact threshold: at 99999 the cache empties, as the scan test shows.
        setInt(helmet, "ticks_below_zero", 100000);
        command("patronage xray true");
        // Cleared after setup so each check of lastDrawn sees only this test's draws.
        BufferUploader.lastDrawn = null;
    }

    @Test
    void commandSwitchesTheXrayAndRepliesInChat() throws CommandSyntaxException {
        ore(2, -30, 3);
        scan();
        command("patronage xray false");
        assertFalse(XRayOreScanner.isXrayEnabled());
        assertTrue(XRayOreScanner.getCachedOres().isEmpty());
        command("patronage xray true");
        assertTrue(XRayOreScanner.isXrayEnabled());
        // There are three replies: the first from enabling in setup, then the off and the on
        // above.
        assertEquals(List.of("§aPatronage X-Ray has been enabled.", "§cPatronage X-Ray has been disabled.",
                "§aPatronage X-Ray has been enabled."), chat);

        // An argument other than true or false, or none at all, fails to parse, and both the state
        // and the chat log stay as they were.
        assertThrows(CommandSyntaxException.class, () -> command("patronage xray maybe"));
        assertThrows(CommandSyntaxException.class, () -> command("patronage xray"));
        assertTrue(XRayOreScanner.isXrayEnabled());
        assertEquals(3, chat.size());
    }

    @Test
    void scanCachesOresWithinTwelveBlocksEveryTwentyOneTicks() {
        // The player's block is (0, -30, 0). The second ore is 12 off on every axis, about 20.8 in
        // a straight line, yet it is found, so the range is ±12 per axis. The third ore is 13 off
        // on x and is left out.
        ore(2, -30, 3);
        ore(-12, -18, 12);
        ore(13, -30, 0);
        int ticks = 1;
        // Ticks until the first scan fills the cache, at most 21 times.
        while (XRayOreScanner.getCachedOres().isEmpty() && ticks++ <= 21) {
            tick();
        }
        assertEquals(Set.of(new BlockPos(2, -30, 3), new BlockPos(-12, -18, 12)), XRayOreScanner.getCachedOres());
        // This ore is placed right after a scan: after 20 ticks the cache still holds 2, and the
        // 21st tick rescans and finds 3.
        ore(0, -31, 0);
        for (int i = 0; i < 20; i++) {
            tick();
        }
        assertEquals(2, XRayOreScanner.getCachedOres().size());
        tick();
        assertEquals(3, XRayOreScanner.getCachedOres().size());

        ore(0, -32, 0);
        // Ticks of a different player never drive the scan.
        ServerPlayer other = new ServerPlayer(mc.level);
        for (int i = 0; i < 21; i++) {
            post(new PlayerTickEvent.Post(other));
        }
        assertEquals(3, XRayOreScanner.getCachedOres().size());
        // One tick below the threshold empties the cache on that tick, without waiting for the
        // next scan.
        setInt(helmet, "ticks_below_zero", 99999);
        tick();
        assertTrue(XRayOreScanner.getCachedOres().isEmpty());
        setInt(helmet, "ticks_below_zero", 100000);
        scan();
        // Turning the X-ray off through the setter also keeps later scans from filling the cache.
        XRayOreScanner.setXrayEnabled(false);
        scan();
        assertTrue(XRayOreScanner.getCachedOres().isEmpty());
    }

    @Test
    void highlightDrawsTheOuterFacesOfCachedOresAfterParticles() {
        render(RenderLevelStageEvent.Stage.AFTER_PARTICLES);
        assertNull(BufferUploader.lastDrawn);
        ore(2, -30, 3);
        scan();
        // Highlights are drawn only in the after-particles stage.
        render(RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS);
        assertNull(BufferUploader.lastDrawn);
        render(RenderLevelStageEvent.Stage.AFTER_PARTICLES);
        List<Vector3f> vertices = BufferUploader.lastDrawn.positions();
        // One ore gives 6 faces of 4 vertices. Vertices are relative to the camera at (1, -30, 1),
        // so ore (2, -30, 3) lands in x 1..2, y 0..1, z 2..3.
        assertEquals(24, vertices.size());
        for (Vector3f vertex : vertices) {
            assertTrue(vertex.x >= 1 && vertex.x <= 2 && vertex.y >= 0 && vertex.y <= 1 && vertex.z >= 2 && vertex.z <= 3);
        }
        // Every vertex has the same ARGB colour, white with alpha 0x4C.
        assertEquals(Set.of(0x4CFFFFFF), Set.copyOf(BufferUploader.lastDrawn.colors()));

        // For two neighbours on x, the faces they share are skipped: 12 - 2 = 10 faces, which is
        // 40 vertices.
        ore(3, -30, 3);
        scan();
        render(RenderLevelStageEvent.Stage.AFTER_PARTICLES);
        assertEquals(40, BufferUploader.lastDrawn.positions().size());
    }

    private void command(String input) throws CommandSyntaxException {
        // Each call builds a new dispatcher, fills it through the registration event and sends the
        // replies to chat.
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        post(new RegisterClientCommandsEvent(dispatcher));
        dispatcher.execute(input, new CommandSourceStack(reply -> chat.add(reply.getString())));
    }

    private void ore(int x, int y, int z) {
        mc.level.setBlock(new BlockPos(x, y, z), Blocks.DIAMOND_ORE.defaultBlockState(), 3);
    }

    private void tick() {
        post(new PlayerTickEvent.Post(mc.player));
    }

    /** Within any 21 ticks the scanner scans once. */
    private void scan() {
        for (int i = 0; i < 21; i++) {
            tick();
        }
    }

    private void render(RenderLevelStageEvent.Stage stage) {
        // The camera sits at (1, -30, 1), the point the vertex bounds above are measured from.
        post(new RenderLevelStageEvent(stage, new PoseStack(), new Camera(new Vec3(1, -30, 1))));
    }
}
