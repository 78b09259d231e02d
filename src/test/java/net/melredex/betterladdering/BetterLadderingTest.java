/*
 * Launches the mod once with its config in a temporary directory, then checks the config file, how
 * right-clicking a ladder extends the column at x 0 z 0, which hand pays for it, and how a
 * movement step rescales climbing speed. MainClass settings are static, so values one test assigns
 * carry into the tests run after it.
 */
package net.melredex.betterladdering;

import static net.melredex.betterladdering.Example.*;
import static net.minecraft.class_1268.field_5808;
import static net.minecraft.class_1268.field_5810;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// net.minecraft types stay local: a member's type would load before the launch weaves it.
class BetterLadderingTest {

    @TempDir
    static Path configDir;

    @BeforeAll
    static void launch() throws Exception {
        // Set before launch, which runs the main entrypoints; the first test expects the config
        // file to have been written here with its defaults by then.
        Config.configPath = configDir;
        FabricLoader.launch();
    }

    @Test
    void configIsWrittenWithDefaultsAndReadInTheMultiLineFormat() throws Exception {
        Path file = configDir.resolve("betterladdering.json");
        assertEquals("{\"downLadderSpeed\":1.8,\"upLadderSpeed\":1.0,\"checkValidLadderPlacement\":true}", Files.readString(file));
        // An indented form with other values, to show that the reader accepts whitespace and
        // newlines.
        Files.writeString(file, "{\n  \"downLadderSpeed\": 2.5,\n  \"upLadderSpeed\": 0.5,\n  \"checkValidLadderPlacement\": false\n}\n");
        new MainClass().onInitialize();
        assertEquals(2.5f, MainClass.downLadderSpeed);
        assertEquals(0.5f, MainClass.upLadderSpeed);
        assertFalse(MainClass.checkValidLadderPlacement);
    }

    @Test
    void ladderGoesBelowWhenLookingDownAndAboveOtherwise() {
        class_1657 player = player();
        // Pitch 45 looks down, so the new ladder goes at y 63; the click at pitch 0 below puts one
        // at y 65.
        assertEquals("63 64", click(player, 45, field_5808));
        assertEquals(15, player.mainHand.count);
        assertEquals(class_3417.field_14853, player.world.sound);
        assertEquals(field_5808, player.swung);
        assertEquals("63 64 65", click(player, 0, field_5808));
    }

    @Test
    void placementNeedsSupportUnlessTheCheckIsOffAndFallsBackToTheFreeSide() {
        class_1657 player = player();
        player.world = new class_1937();
        player.world.method_8501(player.pos, ladder());
        MainClass.checkValidLadderPlacement = true;
        assertEquals("64", click(player, 0, field_5808));
        MainClass.checkValidLadderPlacement = false;
        player.world.method_8501(new class_2338(0, 65, 0), stone());
        // With the check off and y 65 stone, the ladder falls back to y 63; a second click then
        // changes nothing.
        assertEquals("63 64", click(player, 0, field_5808));
        assertEquals("63 64", click(player, 0, field_5808));
    }

    @Test
    void theClickingHandPaysOnTheServerOutsideCreativeAndNothingHappensOtherwise() {
        class_1657 player = player();
        player.offHand = new class_1799(class_1802.field_8121, 3);
        assertEquals("64 65", click(player, 0, field_5810));
        assertEquals(2, player.offHand.count);
        player.creative = true;
        // With y 65 already taken, pitch 0 falls back to y 63, and creative keeps the count at 16.
        assertEquals("63 64 65", click(player, 0, field_5808));
        assertEquals(16, player.mainHand.count);
        player = player();
        player.world.client = true;
        assertEquals("64", click(player, 0, field_5808));
        player.world.client = false;
        player.offHand = new class_1799(new class_1792(), 1);
        assertEquals("64", click(player, 0, field_5810));
        player.world.method_8501(player.pos, stone());
        // Stone at the clicked position: no ladder results, though the click still passes a ladder
        // state.
        assertEquals("", click(player, 0, field_5808));
    }

    @Test
    void climbingSpeedIsClampedThenScaledByTheLookDirection() {
        MainClass.downLadderSpeed = 2f;
        MainClass.upLadderSpeed = 0.5f;
        class_1657 player = player();
        // Pitch 30 looks down: -0.4 clamps to -0.15 and downLadderSpeed 2 doubles it to -0.3,
        // while x 0.4 clamps to 0.15.
        assertEquals(-0.3, step(player, 30, 0.4, -0.4, 0), 1e-6);
        assertEquals(0.15, player.velocity.field_1352, 1e-6);
        // Looking up, 0.2 times upLadderSpeed 0.5 gives 0.1.
        assertEquals(0.1, step(player(), -30, 0, 0.2, 0), 1e-6);
    }

    @Test
    void climbingSpeedIsKeptAgainstTheLookAndOffLaddersAndSneakingStopsTheSlide() {
        class_1657 player = player();
        assertEquals(0.2, step(player, 30, 0, 0.2, 0));
        player.sneaking = true;
        assertEquals(0, step(player, 0, 0, -0.1, 0));
        // On scaffolding, sneaking does not stop the slide.
        player.world.method_8501(player.pos, new class_2680(class_2246.field_16492, null));
        assertEquals(-0.1, step(player, 0, 0, -0.1, 0));
        player.pos = new class_2338(0, 70, 0);
        // No block is set at y 70, so off any ladder -0.4 passes unclamped.
        assertEquals(-0.4, step(player, 0, 0, -0.4, 0));
    }
}
