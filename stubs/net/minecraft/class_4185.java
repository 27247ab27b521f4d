// Stand-in for the game's button: a press runs its action.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {
    private final Consumer<class_4185> action;

    private class_4185(int x, int y, int width, int height, class_2561 label, Consumer<class_4185> action) {
        super("button", x, y, width, height, label);
        this.action = action;
    }

    public static class_7840 method_46430(class_2561 label, Consumer<class_4185> action) {
        return new class_7840(label, action);
    }

    @Override
    void press(double mouseX) {
        action.accept(this);
    }

    public static class class_7840 {
        private final class_2561 label;
        private final Consumer<class_4185> action;
        /**
         * These start at 0 here, unlike the game's builder, which defaults to 150 by 20.
         */
        private int x, y, width, height;

        private class_7840(class_2561 label, Consumer<class_4185> action) {
            this.label = label;
            this.action = action;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, label, action);
        }
    }
}
