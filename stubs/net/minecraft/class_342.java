// Stand-in for the game's text field: setting its text calls its change listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> listener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 label) {
        super("field", x, y, width, height, label);
    }

    /**
     * Longer existing text is not cut here, unlike the game's field, which truncates it.
     */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (listener != null)
            listener.accept(this.text);
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    @Override
    String shown() {
        return text;
    }
}
