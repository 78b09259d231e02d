/*
 * Replaces method_18801 of class_1309 entirely so that, while method_6101 is true, the clamped
 * vertical motion is scaled by MainClass.downLadderSpeed or upLadderSpeed depending on the sign of
 * method_36455 and the direction of travel. When method_6101 is false the incoming vector is
 * returned unchanged.
 */
package net.melredex.betterladdering.mixin;

import net.melredex.betterladdering.MainClass;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    /**
     * @reason to allow for individual ladder press speeds
     */
    @Overwrite
    private class_243 method_18801(class_243 motion) {
        class_1309 ent = (class_1309)(Object)this;
        if (ent.method_6101()) {
            ent.method_38785();
            // x and z are clamped to ±0.15000000596046448 while y gets only a lower bound, so
            // upward motion is not capped before scaling.
            double x = class_3532.method_15350(motion.field_1352, -0.15000000596046448, 0.15000000596046448);
            double z = class_3532.method_15350(motion.field_1350, -0.15000000596046448, 0.15000000596046448);
            double y = Math.max(motion.field_1351, -0.15000000596046448);
            // For a class_1657 with method_21754 true that is not on class_2246.field_16492,
            // downward y becomes 0, leaving the down factor nothing to scale.
            if (y < 0.0 && !ent.method_36601().method_27852(class_2246.field_16492) && ent.method_21754() && (Object)this instanceof class_1657) {
                y = 0.0;
            }

            // scale vertical ladder speed by look direction
            if (ent.method_36455() > 0f && y < 0.0) {
                y *= MainClass.downLadderSpeed;
            }
            // Upward scaling needs a negative method_36455 as well as positive y; the default 1.0
            // leaves y unchanged.
            if (ent.method_36455() < 0f && y > 0.0) {
                y *= MainClass.upLadderSpeed;
            }

            motion = new class_243(x, y, z);
        }

        return motion;


    }
}
