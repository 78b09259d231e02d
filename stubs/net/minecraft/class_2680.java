// Stand-in for Minecraft's BlockState.
package net.minecraft;

public record class_2680(class_2248 block, class_2350 facing) {

    public class_2248 method_26204() {
        return block;
    }

    /**
     * Returns facing for any property, unlike the game's lookup.
     */
    @SuppressWarnings("unchecked")
    public <T> T method_11654(Object property) {
        return (T) facing;
    }

    public boolean method_51367() {
        return block.solid;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }
}
