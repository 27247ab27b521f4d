// Stand-in for a player-list entry.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;
    /**
     * Fixed here; the game updates it.
     */
    private final class_1934 gameMode;

    public class_640(GameProfile profile, class_1934 gameMode) {
        this.profile = profile;
        this.gameMode = gameMode;
    }

    public class_1934 method_2958() {
        return gameMode;
    }

    public GameProfile method_2966() {
        return profile;
    }
}
