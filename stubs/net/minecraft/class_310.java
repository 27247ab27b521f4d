// Stand-in for the game client: one world, player, connection, options, text renderer and window, and the open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_634 connection;
    public class_437 screen;
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_634 method_1562() {
        return connection;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        // A null screen stays null here, whereas the game opens its title screen when no world is
        // loaded.
        this.screen = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22789 = window.method_4486();
            screen.field_22790 = window.method_4502();
            screen.field_22793 = field_1772;
            screen.widgets.clear();
            screen.focused = null;
            screen.method_25426();
        }
    }
}
