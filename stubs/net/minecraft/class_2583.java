// Stand-in for the game's text style: only its colour, null when unset.
package net.minecraft;

public class class_2583 {
    final Integer color;

    class_2583(Integer color) {
        this.color = color;
    }

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color.rgb);
    }
}
