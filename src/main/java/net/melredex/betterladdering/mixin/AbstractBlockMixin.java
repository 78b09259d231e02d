/*
 * Injects at the head of onUse in class_4970 so that using a class_2246.field_9983 block while
 * holding class_1802.field_8121 places the used block's state one block above or below it. The
 * preferred direction follows the player's pitch, falls back to the opposite side when the first
 * target is occupied, and gives up if both are. When MainClass.checkValidLadderPlacement is set, a
 * neighbour of the target must also pass method_51367. The callback is never cancelled, so the
 * original onUse still runs afterwards.
 */
package net.melredex.betterladdering.mixin;

import net.melredex.betterladdering.MainClass;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class)
public abstract class AbstractBlockMixin {


    @Shadow
    @Deprecated
    public abstract boolean method_9558(class_2680 state, class_4538 world, class_2338 pos);

    @Inject(at = @At("HEAD"),
            method = "onUse")
    private void onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        // The block is read from the world at pos rather than taken from state; any other block
        // returns at once.
        class_2248 useBlock = world.method_8320(pos).method_26204();

        if (useBlock != class_2246.field_9983) {
            return;
        }

        // looking up places above, looking down places below
        float playerPitch = player.method_36455();
        // A pitch of exactly 0 counts as up, so a level gaze tries above first and only a positive
        // pitch tries below.
        boolean pitchIsUp = !(playerPitch > 0f);

        class_2338 offsetPos;
        if (pitchIsUp) {
            offsetPos = pos.method_10093(class_2350.field_11036);
        } else {
            offsetPos = pos.method_10093(class_2350.field_11033);
        }

        class_1799 itemstack = player.method_6047();
        // Records which hand was used so the stack decremented later is the same one checked here;
        // class_1268.field_5810 selects method_6079.
        boolean isMainHand = true;
        if (hand == class_1268.field_5810) {
            isMainHand = false;
            itemstack = player.method_6079();
        }

        if (itemstack.method_7909() != class_1802.field_8121) {
            return;
        }

        class_2248 offsetBlock = world.method_8320(offsetPos).method_26204();
        // Only these four blocks count as free space, so any other block at the target, including
        // another class_2246.field_9983, is in the way.
        boolean blockInWay = offsetBlock != class_2246.field_10124 && offsetBlock != class_2246.field_10382 && offsetBlock != class_2246.field_10479 && offsetBlock != class_2246.field_10376;

        // if there's a block in the way, go the opposite way
        if (blockInWay) {
            // Example: looking up with a block other than those four above makes the code try
            // below instead, and the second check then decides.
            if (pitchIsUp) {
                offsetPos = pos.method_10093(class_2350.field_11033);
            } else {
                offsetPos = pos.method_10093(class_2350.field_11036);
            }
        }

        // Re-read because offsetPos may have been flipped; if it was not, this repeats the first
        // result.
        offsetBlock = world.method_8320(offsetPos).method_26204();
        blockInWay = offsetBlock != class_2246.field_10124 && offsetBlock != class_2246.field_10382 && offsetBlock != class_2246.field_10479 && offsetBlock != class_2246.field_10376;

        // if there's still a block in the way then fuck this we out
        if (blockInWay) {
            return;
        }

        //make sure there is somewhere sturdy to place it
        class_2350 ladderBack = state.method_11654(class_2741.field_12481);
        // method_10153 reverses the state's field_12481 value, so the checked position is the
        // target's neighbour on the side opposite that facing.
        ladderBack = ladderBack.method_10153();

        class_2338 offsetPosChecking = offsetPos.method_10093(ladderBack);
        class_2680 offsetBlockChecking = world.method_8320(offsetPosChecking);



        // With checkValidLadderPlacement false, the neighbour is still read but never stops
        // placement.
        if (!offsetBlockChecking.method_51367() && MainClass.checkValidLadderPlacement) {
            return;
        }



        // Everything below runs only when method_8608 is false; otherwise the method returns after
        // the checks with no change.
        if (!world.method_8608()) {
            // The stack shrinks by one only when method_7337 is false.
            if (!player.method_7337()) {
                if (isMainHand) {
                    player.method_6047().method_7934(1);
                } else {
                    player.method_6079().method_7934(1);
                }
            }
            // The sound plays at the used block's pos, not at the target.
            world.method_8396(null, pos, class_3417.field_14853, class_3419.field_15245, 1f, 1f);
            player.method_23667(hand, true);
            // The target receives the same state object, so properties such as field_12481 carry
            // over.
            world.method_8501(offsetPos, state);
        }


    }

}
