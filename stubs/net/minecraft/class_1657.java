// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {

    public class_1799 mainHand;
    public class_1799 offHand;
    public boolean creative;
    public class_1268 swung;

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public boolean method_7337() {
        return creative;
    }

    /**
     * Only records the hand; the game also animates the swing.
     */
    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
        swung = hand;
    }
}
