// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(false); // air
    public static final class_2248 field_10340 = new class_2248(true); // stone
    public static final class_2248 field_9983 = new class_2248(false); // ladder
    public static final class_2248 field_10382 = new class_2248(false); // water
    public static final class_2248 field_10479 = new class_2248(false); // grass
    public static final class_2248 field_10376 = new class_2248(false); // seagrass
    public static final class_2248 field_16492 = new class_2248(false); // scaffolding
}
