package net.melredex.betterladdering;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

// Plays the game's part: extends a ladder, then climbs it.
public class Example {

    // a player at a ladder facing north at y 64 on a stone wall from y 60 to 69, holding 16 ladders
    static class_1657 player() {
        class_1657 player = new class_1657();
        player.world = new class_1937();
        player.pos = new class_2338(0, 64, 0);
        // The wall stands at z 1, behind the north-facing ladder, giving it support.
        for (int y = 60; y < 70; y++) {
            player.world.method_8501(new class_2338(0, y, 1), stone());
        }
        player.world.method_8501(player.pos, ladder());
        player.mainHand = new class_1799(class_1802.field_8121, 16);
        return player;
    }

    static class_2680 ladder() {
        return new class_2680(class_2246.field_9983, class_2350.field_11043);
    }

    static class_2680 stone() {
        return new class_2680(class_2246.field_10340, null);
    }

    // right-clicks the ladder, and tells at which y ladders then stand
    static String click(class_1657 player, float pitch, class_1268 hand) {
        player.pitch = pitch;
        class_2246.field_9983.method_9534(ladder(), player.world, player.pos, player, hand, null);
        String ladders = "";
        // Only y 60 to 69 at x 0, z 0 is scanned, so ladders outside that column go unreported.
        for (int y = 60; y < 70; y++) {
            // Record equality: only ladders facing north count.
            if (player.world.method_8320(new class_2338(0, y, 0)).equals(ladder())) {
                ladders += " " + y;
            }
        }
        return ladders.trim();
    }

    // one movement step, and the vertical speed it leaves
    static double step(class_1657 player, float pitch, double x, double y, double z) {
        player.pitch = pitch;
        player.velocity = new class_243(x, y, z);
        // The stub step changes nothing, so any change to the speed comes from woven code.
        player.method_26318();
        return player.velocity.field_1351;
    }

    public static void main(String[] args) throws Exception {
        FabricLoader.launch();
        class_1657 player = player();
        // The same player clicks twice: first below to 63, then above to 65, using two ladders.
        for (float pitch : new float[] {45, -45}) {
            System.out.println("pitch " + pitch + ": ladders at y " + click(player, pitch, class_1268.field_5808) + ", " + player.mainHand.count + " left");
        }
        System.out.println("sound " + player.world.sound + ", swung " + player.swung);
        System.out.println("looking down at -0.15: " + step(player, 45, 0, -0.15, 0) + ", up at 0.1: " + step(player, -45, 0, 0.1, 0));
    }
}
