// Stand-in for the game's text colours.
package net.minecraft;

public enum class_124 {
    field_1061(0xFF5555), field_1078(0x5555FF), field_1060(0x55FF55), field_1080(0xAAAAAA);

    public final int rgb;

    class_124(int rgb) {
        this.rgb = rgb;
    }
}
