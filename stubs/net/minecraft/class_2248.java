// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 extends class_4970 {

    final boolean solid;

    public class_2248(boolean solid) {
        this.solid = solid;
    }
}
