// Stand-in for the game's draw context: each draw prints one line, at its position after the matrix.
package net.minecraft;

import java.util.Objects;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        System.out.printf("fill %s to %s #%08X%n", at(x1, y1), at(x2, y2), argb);
    }

    /** Prints the text with each part that changes the colour marked by it: {#RRGGBB}, or {-} for none. */
    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int argb, boolean shadow) {
        StringBuilder marked = new StringBuilder();
        Integer[] current = {null};
        text.visit(null, (part, color) -> {
            if (part.isEmpty())
                return;
            if (!Objects.equals(color, current[0]))
                marked.append(color == null ? "{-}" : String.format("{#%06X}", color));
            current[0] = color;
            marked.append(part);
        });
        System.out.printf("text %s scale %s%s %s%n", at(x, y), matrices.m00(), shadow ? " shadow" : "", marked);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centreX, int y, int argb) {
        method_27535(textRenderer, text, centreX - textRenderer.method_27525(text) / 2, y, argb);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int argb) {
        method_51439(textRenderer, text, x, y, argb, true);
    }

    private String at(int x, int y) {
        Vector2f position = matrices.transformPosition(new Vector2f(x, y));
        return Math.round(position.x) + "," + Math.round(position.y);
    }
}
