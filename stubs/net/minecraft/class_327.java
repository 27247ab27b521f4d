// Stand-in for the game's text renderer: 6 px a character, font height 9.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    public int method_1727(String text) {
        return 6 * text.length();
    }
}
