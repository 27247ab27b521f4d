// Stand-in for the game client, the Fabric loader and a server: it loads the mod through fabric.mod.json
// and is driven by commands read from standard input, one a line (see the README).
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_269;
import net.minecraft.class_268;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class Main {
    private static final Map<String, class_124> COLORS = Map.of("RED", class_124.field_1061,
            "BLUE", class_124.field_1078, "GREEN", class_124.field_1060, "GRAY", class_124.field_1080);

    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        ((ModInitializer) create(entrypoints, "main")).onInitialize();
        ((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();
        ModMenuApi modMenu = (ModMenuApi) create(entrypoints, "modmenu");

        class_310 client = class_310.method_1551();
        class_269 scoreboard = new class_269();
        List<class_640> players = new ArrayList<>();
        double mouseX = 0, mouseY = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split("\\s+");
            class_437 screen = client.screen;
            switch (words[0]) {
                case "connect" -> {
                    client.field_1687 = new class_638(scoreboard);
                    client.field_1724 = new class_746();
                    client.connection = new class_634(players);
                }
                case "team" -> scoreboard.teams.put(words[1], new class_268(words[1],
                        class_2561.method_43470(String.join(" ", Arrays.copyOfRange(words, 3, words.length))),
                        COLORS.get(words[2])));
                case "player" -> {
                    boolean spectator = words[words.length - 1].equals("spectator");
                    players.add(new class_640(new GameProfile(words[1]), spectator ? class_1934.field_9219 : class_1934.field_9215));
                    if (words.length > (spectator ? 3 : 2))
                        scoreboard.playerTeams.put(words[1], scoreboard.teams.get(words[2]));
                }
                case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
                case "frame" -> {
                    class_332 drawContext = new class_332();
                    HudRenderCallback.EVENT.invoker().onHudRender(drawContext, new class_9779());
                    // Delta is fixed at 0; the game passes partial ticks.
                    if (screen != null)
                        screen.method_25394(drawContext, (int) mouseX, (int) mouseY, 0);
                }
                case "modmenu" -> client.method_1507(modMenu.getModConfigScreenFactory().create(screen));
                case "click", "press", "drag", "release" -> {
                    double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]);
                    class_11909 click = new class_11909(x, y, 0);
                    // A drag reaches the screen even with no button held, which the game does not
                    // forward.
                    if (screen != null && words[0].equals("drag"))
                        screen.method_25403(click, x - mouseX, y - mouseY);
                    if (screen != null && (words[0].equals("click") || words[0].equals("press")))
                        screen.method_25402(click, false);
                    if (client.screen != null && (words[0].equals("click") || words[0].equals("release")))
                        client.screen.method_25406(click);
                    mouseX = x;
                    mouseY = y;
                }
                case "type" -> {
                    if (screen != null && screen.focused != null)
                        screen.focused.method_1852(line.trim().substring(4).trim());
                }
                case "escape" -> {
                    // Closes directly; the game first checks whether the screen allows closing on
                    // Escape.
                    if (screen != null)
                        screen.method_25419();
                }
                case "" -> {
                }
                case "quit" -> {
                    return;
                }
                default -> System.out.println("unknown command: " + line);
            }
        }
    }

    private static Object create(JsonObject entrypoints, String kind) throws ReflectiveOperationException {
        // Only the first entrypoint of each kind is built, by its no-argument constructor; Fabric
        // builds every listed one and takes method and field references too.
        String name = entrypoints.getAsJsonArray(kind).get(0).getAsString();
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }
}
