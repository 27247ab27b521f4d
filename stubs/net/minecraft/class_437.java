// Stand-in for the game's screen: it holds its widgets, draws the visible ones and hands them a left press.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    final List<class_339> widgets = new ArrayList<>();
    /** The text field that typing goes to, or null. */
    public class_342 focused;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets)
            if (widget.field_22764)
                widget.draw();
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() != 0)
            return false;
        for (class_339 widget : widgets) {
            if (widget.field_22764 && widget.field_22763 && widget.isOver(click.comp_4798(), click.comp_4799())) {
                focused = widget instanceof class_342 field ? field : null;
                widget.press(click.comp_4798());
                return true;
            }
        }
        return false;
    }

    /**
     * Ignored here; the game's screen passes releases on to its focused child.
     */
    public boolean method_25406(class_11909 click) {
        return false;
    }

    /**
     * Also ignored; the game passes left drags to a focused child that is being dragged.
     */
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
