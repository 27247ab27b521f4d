// Stand-in for a mouse click: its position and button, 0 the left one.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int button) {
    public int method_74245() {
        return button;
    }
}
