// Stand-in for the client's world.
package net.minecraft;

public class class_638 {
    private final class_269 scoreboard;

    /**
     * Game's constructor takes far more.
     */
    public class_638(class_269 scoreboard) {
        this.scoreboard = scoreboard;
    }

    public class_269 method_8428() {
        return scoreboard;
    }
}
