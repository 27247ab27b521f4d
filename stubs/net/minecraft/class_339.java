// Stand-in for the game's widget base: bounds, a label, and whether it is visible and active.
package net.minecraft;

public abstract class class_339 {
    private final String kind;
    final int x, y, width, height;
    private class_2561 label;
    public boolean field_22764 = true;
    public boolean field_22763 = true;

    class_339(String kind, int x, int y, int width, int height, class_2561 label) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = label;
    }

    public void method_25355(class_2561 label) {
        this.label = label;
    }

    boolean isOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /** A left press on it. */
    void press(double mouseX) {
    }

    /** What it shows: its label, or a text field's text. */
    String shown() {
        return label.getString();
    }

    void draw() {
        System.out.printf("%s %d,%d %dx%d %s%n", kind, x, y, width, height, shown());
    }
}
