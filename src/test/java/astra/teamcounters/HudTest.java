/*
 * Checks the HUD registered by the client entrypoint by reading the lines a frame prints. Zebras
 * has two players, ants has Carol and the spectator Dave, Cats is empty, and Eve is on no team.
 * With the defaults, spectators are left out and empty teams are hidden. Rows are sorted by
 * display name ignoring case, which is why ants comes before Zebras.
 */
package astra.teamcounters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import astra.teamcounters.config.TeamCountersConfig;

import java.util.List;

import net.minecraft.class_124;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
    @BeforeEach
    void world() throws Exception {
        Game.reset();
        Game.team("a", "Zebras", class_124.field_1061);
        Game.team("b", "ants", class_124.field_1078);
        Game.team("c", "Cats", class_124.field_1060);
        Game.player("Alice", "a", false);
        Game.player("Bob", "a", false);
        Game.player("Carol", "b", false);
        Game.player("Dave", "b", true);
        Game.player("Eve", null, false);
    }

    @Test
    void countsThePlayersOfEachTeamSortedByDisplayNameInTheTeamColours() {
        // The widest row, "Zebras: 2", is 9 × 6 = 54 px. Two 9 px rows with a 2 px gap make 20, so
        // the fill from 6,6 to 68,34 adds 4 px on each side, and the second row starts at 10 + 11
        // = 21.
        assertEquals("fill 6,6 to 68,34 #80000000\n"
                + "text 10,10 scale 1.0 shadow {#5555FF}ants{-}: {#5555FF}1\n"
                + "text 10,21 scale 1.0 shadow {#FF5555}Zebras{-}: {#FF5555}2\n", Game.frame());
    }

    @Test
    void spectatorsEmptyAndIgnoredTeams() {
        TeamCountersConfig.get().excludeSpectators = false;
        // Dave now counts, so ants has 2.
        assertTrue(Game.frame().contains("{#5555FF}ants{-}: {#5555FF}2"));
        assertFalse(Game.frame().contains("Cats"));
        TeamCountersConfig.get().showEmptyTeams = true;
        assertTrue(Game.frame().contains("{#55FF55}Cats{-}: {#55FF55}0"));
        // Entries match team names, not display names: c and a remove Cats and Zebras.
        TeamCountersConfig.get().ignoredTeams = List.of("c", "a");
        assertFalse(Game.frame().contains("Cats"));
        assertFalse(Game.frame().contains("Zebras"));
    }

    @Test
    void formatStringPutsTheCountFirstOrFallsBackWithoutBothTokens() {
        TeamCountersConfig.get().formatString = "[%count%] %team%!";
        assertTrue(Game.frame().contains("[{#FF5555}2{-}] {#FF5555}Zebras{-}!"));
        // Without both tokens, the default "team: count" layout is used.
        TeamCountersConfig.get().formatString = "%team% only";
        assertTrue(Game.frame().contains("{#FF5555}Zebras{-}: {#FF5555}2"));
    }

    @Test
    void nothingIsDrawnDisabledHiddenOrOffAWorld() {
        TeamCountersConfig.get().enabled = false;
        assertEquals("", Game.frame());
        TeamCountersConfig.get().enabled = true;
        Game.CLIENT.field_1690.field_1842 = true;
        assertEquals("", Game.frame());
        Game.CLIENT.field_1690.field_1842 = false;
        Game.CLIENT.field_1687 = null;
        assertEquals("", Game.frame());
    }

    @Test
    void bottomRightAnchorsFromTheWindowEdgeWithTheScaledSizeAndCustomUsesItsOffsets() {
        TeamCountersConfig.get().scale = 2.0f;
        TeamCountersConfig.get().positionPreset = "BOTTOM_RIGHT";
        // 9 characters of 6 px and two rows of 9 px with a 2 px gap, doubled: 108 by 40.
        assertTrue(Game.frame().contains("text 842,490 scale 2.0 shadow {#5555FF}ants"), Game.frame());
        TeamCountersConfig.get().positionPreset = "CUSTOM";
        TeamCountersConfig.get().customX = 100;
        TeamCountersConfig.get().customY = 200;
        assertTrue(Game.frame().contains("text 100,200 scale 2.0 shadow {#5555FF}ants"));
    }
}
