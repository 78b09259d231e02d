// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_4538 {

    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public boolean client;
    public String sound;

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, new class_2680(class_2246.field_10124, null));
    }

    public void method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public boolean method_8608() {
        return client;
    }

    /**
     * Only records the sound name; the game plays it to nearby players.
     */
    public void method_8396(class_1657 player, class_2338 pos, String sound, class_3419 category, float volume, float pitch) {
        this.sound = sound;
    }
}
