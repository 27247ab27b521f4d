// Stand-in for the game's window, 960x540 in scaled pixels.
package net.minecraft;

public class class_1041 {
    public int method_4486() {
        return 960;
    }

    public int method_4502() {
        return 540;
    }
}
