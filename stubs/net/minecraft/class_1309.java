// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 {

    public class_1937 world;
    public class_2338 pos;
    public float pitch;
    public boolean sneaking;
    public class_243 velocity;

    public boolean method_6101() {
        return method_36601().method_27852(class_2246.field_9983) || method_36601().method_27852(class_2246.field_16492);
    }

    public void method_38785() {
    }

    public class_2680 method_36601() {
        return world.method_8320(pos);
    }

    public boolean method_21754() {
        return sneaking;
    }

    public float method_36455() {
        return pitch;
    }

    /**
     * Passes motion through unchanged, where the game's LivingEntity clamps speed on climbable
     * blocks and stops a sneaking slide.
     */
    private class_243 method_18801(class_243 motion) {
        return motion;
    }

    // the game's movement step
    public void method_26318() {
        velocity = method_18801(velocity);
    }
}
