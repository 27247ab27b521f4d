// Stand-in for the game's slider: a press sets its value, 0..1, from the x position across its width.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 label, double value) {
        super("slider", x, y, width, height, label);
        field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    void press(double mouseX) {
        field_22753 = Math.min(1, Math.max(0, (mouseX - x) / width));
        method_25344();
        method_25346();
    }
}
