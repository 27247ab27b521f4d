/*
 * Stands in for the game around the mod during tests. The static block runs the client entrypoint
 * once per JVM, which registers the HUD callback. reset gives each test a new scoreboard, player
 * list, world, player and connection, with no config file and no screen. team and player fill that
 * scoreboard. frame captures what the HUD and the open screen print through the stub draw context,
 * and press, drag, release and click send left-button mouse events to the open screen.
 */
package astra.teamcounters;

import astra.teamcounters.config.TeamCountersConfig;

import com.mojang.authlib.GameProfile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/** Plays the game's part for the tests: the client entrypoint runs once, and each test starts in a new world. */
final class Game {
    static final class_310 CLIENT = class_310.method_1551();
    static final Path CONFIG = Path.of("config", "teamcounters.json");
    static class_269 scoreboard;
    static List<class_640> players;

    static {
        // Runs when the class is first used, so the callback is registered once even though every
        // test calls reset.
        new TeamCountersClient().onInitializeClient();
    }

    /** No config file, the default settings, a new world, no screen. */
    static void reset() throws IOException {
        // With the file gone, load takes its no-file path and installs fresh defaults, undoing
        // whatever the previous test changed.
        Files.deleteIfExists(CONFIG);
        TeamCountersConfig.load();
        scoreboard = new class_269();
        players = new ArrayList<>();
        CLIENT.field_1687 = new class_638(scoreboard);
        CLIENT.field_1724 = new class_746();
        CLIENT.connection = new class_634(players);
        // Shows the HUD, because a hidden HUD prints nothing.
        CLIENT.field_1690.field_1842 = false;
        // Closes any screen the previous test left open.
        CLIENT.method_1507(null);
    }

    static void team(String name, String displayName, class_124 color) {
        scoreboard.teams.put(name, new class_268(name, class_2561.method_43470(displayName), color));
    }

    static void player(String name, String team, boolean spectator) {
        players.add(new class_640(new GameProfile(name), spectator ? class_1934.field_9219 : class_1934.field_9215));
        // A null team name finds no team, so the player is stored with a null team, meaning no
        // team.
        scoreboard.playerTeams.put(name, scoreboard.teams.get(team));
    }

    /** What one frame prints: the HUD, then the open screen. */
    static String frame() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush puts every printed line in the buffer, and the finally block restores the real
        // stream even if drawing throws.
        System.setOut(new PrintStream(printed, true));
        try {
            class_332 drawContext = new class_332();
            HudRenderCallback.EVENT.invoker().onHudRender(drawContext, new class_9779());
            if (CLIENT.screen != null)
                CLIENT.screen.method_25394(drawContext, 0, 0, 0);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    static void click(double x, double y) {
        press(x, y);
        // Skips the release when the press closed the screen, as Save & Close and Cancel do.
        if (CLIENT.screen != null)
            release(x, y);
    }

    static void press(double x, double y) {
        CLIENT.screen.method_25402(new class_11909(x, y, 0), false);
    }

    static void drag(double x, double y) {
        CLIENT.screen.method_25403(new class_11909(x, y, 0), 0, 0);
    }

    static void release(double x, double y) {
        CLIENT.screen.method_25406(new class_11909(x, y, 0));
    }
}
