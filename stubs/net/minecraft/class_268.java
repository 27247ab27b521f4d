// Stand-in for a scoreboard team.
package net.minecraft;

public class class_268 {
    private final String name;
    private final class_2561 displayName;
    private final class_124 color;

    /**
     * Sets display name and colour too; the game's constructor takes scoreboard and name.
     */
    public class_268(String name, class_2561 displayName, class_124 color) {
        this.name = name;
        this.displayName = displayName;
        this.color = color;
    }

    public String method_1197() {
        return name;
    }

    public class_2561 method_1140() {
        return displayName;
    }

    public class_124 method_1202() {
        return color;
    }
}
