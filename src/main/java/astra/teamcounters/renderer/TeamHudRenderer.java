/*
 * Draws a HUD box that counts the players on each scoreboard team. It is registered as a HUD
 * render callback. onHudRender only runs when a world and player are present, the HUD is shown and
 * the config is enabled; it then calls renderCounters. renderCounters builds its rows from three
 * fixed sample teams or from the live player list, fills each row into a template string, and
 * measures the result. It places the box by a preset, or centres it in a preview area, and draws
 * it under a pushed translate-and-scale matrix. Live draws record their position and scaled size
 * in the static lastRendered fields.
 */
package astra.teamcounters.renderer;

import astra.teamcounters.config.TeamCountersConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_640;
import net.minecraft.class_9779;

public class TeamHudRenderer implements HudRenderCallback {
    /**
     * A single shared instance, so register hands the event this one listener object.
     */
    private static final TeamHudRenderer INSTANCE = new TeamHudRenderer();

    /**
     * These hold the screen position and scaled size of the last live draw. They are written only
     * when isPreview is false, so preview draws and empty lists leave them unchanged.
     */
    public static int lastRenderedX;
    public static int lastRenderedY;
    public static int lastRenderedWidth;
    public static int lastRenderedHeight;

    public static void register() {
        HudRenderCallback.EVENT.register(INSTANCE);
    }

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn without a world and a player, or while the HUD is hidden (F1).
        if (client.field_1687 == null || client.field_1724 == null || client.field_1690.field_1842)
            return;
        TeamCountersConfig config = TeamCountersConfig.get();
        if (!config.enabled)
            return;
        renderCounters(drawContext, client, false, 0, 0);
    }

    /**
     * previewWidth and previewHeight are read only when isPreview is true, as the area the box is
     * centred in; otherwise the window size is used.
     */
    public static void renderCounters(class_332 drawContext, class_310 client, boolean isPreview, int previewWidth,
            int previewHeight) {
        TeamCountersConfig config = TeamCountersConfig.get();
        class_327 textRenderer = client.field_1772;

        List<TeamDisplayData> displayList = new ArrayList<>();
        // Sample rows are used in preview and also whenever the world or the network handler is
        // null, so the layout can still be shown without a connection.
        boolean useMock = isPreview || client.field_1687 == null || client.method_1562() == null;

        if (useMock) {
            displayList.add(new TeamDisplayData("Red", 40, class_124.field_1061));
            displayList.add(new TeamDisplayData("Blue", 26, class_124.field_1078));
            displayList.add(new TeamDisplayData("Green", 15, class_124.field_1060));
        } else {
            class_269 scoreboard = client.field_1687.method_8428();
            Collection<class_640> playerList = client.method_1562().method_2880();
            // Both maps share keys, which are internal team names: one holds member counts, and
            // the other holds the team object whose display name and colour are read later.
            Map<String, Integer> teamCounts = new HashMap<>();
            Map<String, class_268> teamMap = new HashMap<>();

            for (class_640 entry : playerList) {
                // Spectators are dropped only when excludeSpectators is set. Players with no team
                // are dropped just below.
                if (config.excludeSpectators && entry.method_2958() == class_1934.field_9219)
                    continue;
                String name = entry.method_2966().name();
                class_268 team = scoreboard.method_1164(name);
                if (team != null) {
                    String teamName = team.method_1197();
                    teamCounts.put(teamName, teamCounts.getOrDefault(teamName, 0) + 1);
                    teamMap.put(teamName, team);
                }
            }

            // Teams with no counted member are added with a count of 0, and containsKey keeps
            // existing counts from being overwritten. A team whose members are all excluded
            // spectators also shows 0 here.
            if (config.showEmptyTeams) {
                for (class_268 team : scoreboard.method_1159()) {
                    String teamName = team.method_1197();
                    if (!teamCounts.containsKey(teamName)) {
                        teamCounts.put(teamName, 0);
                        teamMap.put(teamName, team);
                    }
                }
            }

            for (Map.Entry<String, Integer> entry : teamCounts.entrySet()) {
                String teamName = entry.getKey();
                int count = entry.getValue();
                class_268 team = teamMap.get(teamName);
                // The match is on the internal team name, not the display name, and a null list
                // ignores nothing.
                if (config.ignoredTeams != null && config.ignoredTeams.contains(teamName))
                    continue;
                displayList.add(new TeamDisplayData(team.method_1140().getString(), count, team.method_1202()));
            }

            // HashMap iteration order is unpredictable, so live rows are sorted case-insensitively
            // by display name. Sample rows keep their insertion order: Red, Blue, Green.
            displayList.sort(Comparator.comparing(teamData -> teamData.displayName.toLowerCase()));
        }

        // With no rows, nothing is drawn and lastRendered keeps its old values.
        if (displayList.isEmpty())
            return;

        List<class_2561> textElements = new ArrayList<>();
        for (TeamDisplayData data : displayList) {
            class_5250 teamNameComp = class_2561.method_43470(data.displayName);
            // The name takes either the team's own formatting colour or a colour built from
            // defaultTextColor. The count below follows the same rule.
            if (config.useVanillaTeamColors) {
                teamNameComp.method_27692(data.color);
            } else {
                teamNameComp.method_10862(teamNameComp.method_10866()
                        .method_27703(class_5251.method_27717(config.defaultTextColor)));
            }

            class_5250 countComp = class_2561.method_43470(String.valueOf(data.count));
            if (config.useVanillaTeamColors) {
                countComp.method_27692(data.color);
            } else {
                countComp.method_10862(countComp.method_10866()
                        .method_27703(class_5251.method_27717(config.defaultTextColor)));
            }

            class_5250 entryText = class_2561.method_43473();
            String format = config.formatString != null ? config.formatString : "%team%: %count%";

            // Only the first occurrence of each placeholder is replaced; 6 and 7 are the lengths
            // of "%team%" and "%count%". For the default "%team%: %count%", teamIdx is 0 and
            // countIdx is 8, giving parts "", ": " and "".
            int teamIdx = format.indexOf("%team%");
            int countIdx = format.indexOf("%count%");

            if (teamIdx != -1 && countIdx != -1) {
                if (teamIdx < countIdx) {
                    String part1 = format.substring(0, teamIdx);
                    String part2 = format.substring(teamIdx + 6, countIdx);
                    String part3 = format.substring(countIdx + 7);
                    entryText.method_10852(class_2561.method_43470(part1)).method_10852(teamNameComp)
                            .method_10852(class_2561.method_43470(part2)).method_10852(countComp)
                            .method_10852(class_2561.method_43470(part3));
                } else {
                    // For "%count% in %team%", countIdx is 0 and teamIdx is 11, so part2 is
                    // substring(7, 11), which is " in ".
                    String part1 = format.substring(0, countIdx);
                    String part2 = format.substring(countIdx + 7, teamIdx);
                    String part3 = format.substring(teamIdx + 6);
                    entryText.method_10852(class_2561.method_43470(part1)).method_10852(countComp)
                            .method_10852(class_2561.method_43470(part2)).method_10852(teamNameComp)
                            .method_10852(class_2561.method_43470(part3));
                }
            } else {
                // If either placeholder is absent, the rest of the template is ignored and the row
                // becomes name, ": ", count.
                entryText.method_10852(teamNameComp).method_27693(": ").method_10852(countComp);
            }
            textElements.add(entryText);
        }

        int padding = 4;
        int totalWidth = 0;
        int totalHeight = 0;

        if (config.vertical) {
            for (class_2561 text : textElements) {
                totalWidth = Math.max(totalWidth, textRenderer.method_27525(text));
            }
            // Each row takes the font height plus a 2-pixel gap, and the trailing gap is removed.
            // With a height of 9 and three rows, 3 * 11 - 2 = 31.
            totalHeight = textElements.size() * (textRenderer.field_2000 + 2) - 2;
        } else {
            for (int i = 0; i < textElements.size(); i++) {
                // Row widths plus a " | " separator between rows; the drawing loop below advances
                // x by the same per-row widths.
                totalWidth += textRenderer.method_27525(textElements.get(i));
                if (i < textElements.size() - 1) {
                    totalWidth += textRenderer.method_1727(" | ");
                }
            }
            totalHeight = textRenderer.field_2000;
        }

        int screenWidth = isPreview ? previewWidth : client.method_22683().method_4486();
        int screenHeight = isPreview ? previewHeight : client.method_22683().method_4502();

        int posX = 10, posY = 10;
        float scale = config.scale;

        // The scaled size is truncated toward zero: a width of 101 at scale 1.5 gives 151.
        int finalWidth = (int) (totalWidth * scale);
        int finalHeight = (int) (totalHeight * scale);

        if (!isPreview) {
            String preset = config.positionPreset != null ? config.positionPreset : "TOP_LEFT";
            switch (preset) {
                case "TOP_CENTER":
                    // Presets keep a 10-pixel margin, and centre presets halve the leftover space.
                    // An unknown or null preset lands at top left. On a 480-wide screen with
                    // finalWidth 151, TOP_RIGHT gives x = 480 - 151 - 10 = 319.
                    posX = (screenWidth - finalWidth) / 2;
                    posY = 10;
                    break;
                case "TOP_RIGHT":
                    posX = screenWidth - finalWidth - 10;
                    posY = 10;
                    break;
                case "MIDDLE_LEFT":
                    posX = 10;
                    posY = (screenHeight - finalHeight) / 2;
                    break;
                case "MIDDLE_RIGHT":
                    posX = screenWidth - finalWidth - 10;
                    posY = (screenHeight - finalHeight) / 2;
                    break;
                case "BOTTOM_LEFT":
                    posX = 10;
                    posY = screenHeight - finalHeight - 10;
                    break;
                case "BOTTOM_RIGHT":
                    posX = screenWidth - finalWidth - 10;
                    posY = screenHeight - finalHeight - 10;
                    break;
                case "CUSTOM":
                    posX = config.customX;
                    posY = config.customY;
                    break;
                default:
                    posX = 10;
                    posY = 10;
                    break;
            }
        } else {
            // In preview, the box is centred in the area of previewWidth by previewHeight.
            posX = (screenWidth - finalWidth) / 2;
            posY = (screenHeight - finalHeight) / 2;
        }

        if (!isPreview) {
            lastRenderedX = posX;
            lastRenderedY = posY;
            lastRenderedWidth = finalWidth;
            lastRenderedHeight = finalHeight;
        }

        // The translate is applied before the scale, so posX and posY are screen pixels while
        // everything below is drawn in unscaled units. popMatrix restores the prior transform.
        drawContext.method_51448().pushMatrix();
        drawContext.method_51448().translate(posX, posY);
        drawContext.method_51448().scale(scale, scale);

        if (config.renderBackground) {
            // The background reaches padding units past the text on every side, which is padding
            // times scale on screen. It is not included in the lastRendered bounds.
            drawContext.method_25294(-padding, -padding, totalWidth + padding, totalHeight + padding,
                    config.backgroundColor);
        }

        if (config.vertical) {
            int currentY = 0;
            for (class_2561 text : textElements) {
                // Rows step down by the same height plus gap used to compute totalHeight.
                drawContext.method_51439(textRenderer, text, 0, currentY, 0xFFFFFFFF, config.textShadow);
                currentY += textRenderer.field_2000 + 2;
            }
        } else {
            int currentX = 0;
            for (int i = 0; i < textElements.size(); i++) {
                class_2561 text = textElements.get(i);
                drawContext.method_51439(textRenderer, text, currentX, 0, 0xFFFFFFFF, config.textShadow);
                currentX += textRenderer.method_27525(text);
                if (i < textElements.size() - 1) {
                    // The separator is always gray, whatever useVanillaTeamColors says, and x
                    // advances by its measured width.
                    class_2561 separator = class_2561.method_43470(" | ").method_27692(class_124.field_1080);
                    drawContext.method_51439(textRenderer, separator, currentX, 0, 0xFFFFFFFF, config.textShadow);
                    currentX += textRenderer.method_27525(separator);
                }
            }
        }

        drawContext.method_51448().popMatrix();
    }

    /**
     * One row to display: the team's display name, its member count and the formatting colour used
     * when useVanillaTeamColors is on.
     */
    private static class TeamDisplayData {
        final String displayName;
        final int count;
        final class_124 color;

        TeamDisplayData(String displayName, int count, class_124 color) {
            this.displayName = displayName;
            this.count = count;
            this.color = color;
        }
    }
}
