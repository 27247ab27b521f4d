/*
 * Drives the config screen opened through the Mod Menu factory by clicking at fixed coordinates,
 * then checks the shared config and the printed frame. Each test starts after Game.reset, with no
 * file and the default settings. Control edits change the live config at once, Save & Close writes
 * the file and closes the screen, and Cancel brings back the values held before the screen opened.
 */
package astra.teamcounters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import astra.teamcounters.compat.ModMenuIntegration;
import astra.teamcounters.config.TeamCountersConfig;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The window is 960 wide, so the left column starts at x 325 and the right one at 485. */
class ConfigScreenTest {
    @BeforeEach
    void open() throws Exception {
        Game.reset();
        openFromModMenu();
    }

    private static void openFromModMenu() {
        // A null parent; method_1507 runs the screen's init, so the widgets exist before the first
        // click.
        Game.CLIENT.method_1507(new ModMenuIntegration().getModConfigScreenFactory().create(null));
    }

    @Test
    void controlsEditTheConfigSaveAndCloseWritesItAndCancelDropsTheEdits() throws Exception {
        Game.click(330, 110); // HUD Enabled
        Game.click(490, 110); // Preset
        Game.click(330, 135); // Layout
        assertFalse(TeamCountersConfig.get().enabled);
        assertEquals("TOP_CENTER", TeamCountersConfig.get().positionPreset);
        String frame = Game.frame();
        assertTrue(frame.contains("button 485,105 150x20 Preset: TOP_CENTER"), frame);
        assertTrue(frame.contains("text 432,58 scale 1.0 shadow {#AAAAAA} | "), frame); // the preview, laid out across

        Game.click(490, 515); // Save & Close
        assertNull(Game.CLIENT.screen);
        assertTrue(Files.readString(Game.CONFIG).contains("\"positionPreset\": \"TOP_CENTER\""));

        openFromModMenu();
        Game.click(330, 110);
        assertTrue(TeamCountersConfig.get().enabled);
        Game.click(330, 515); // Cancel
        assertFalse(TeamCountersConfig.get().enabled);
        assertNull(Game.CLIENT.screen);
    }

    @Test
    void presetWrapsFromCustomAndCustomSlidersWorkOnlyForCustom() {
        // Seven presses take TOP_LEFT to CUSTOM, and the eighth press below wraps back to
        // TOP_LEFT, so the cycle has eight presets.
        for (int i = 0; i < 7; i++)
            Game.click(490, 110);
        assertEquals("CUSTOM", TeamCountersConfig.get().positionPreset);
        assertTrue(Game.frame().contains("slider 485,298 150x20 Custom X: 10"));
        // The slider runs from 485 and is 150 wide, so 560 is halfway across, which gives customX
        // 2000.
        Game.click(560, 303);
        assertEquals(2000, TeamCountersConfig.get().customX);

        Game.click(490, 110);
        assertEquals("TOP_LEFT", TeamCountersConfig.get().positionPreset);
        assertFalse(Game.frame().contains("Custom X"));
        // The custom sliders are hidden now, so this press hits nothing and customX stays 2000.
        Game.click(485, 303);
        assertEquals(2000, TeamCountersConfig.get().customX);
    }

    @Test
    void ignoredTeamsFieldTrimsEntriesAndDropsBlanks() {
        Game.click(330, 275);
        // The click focused the field, and setting its text fires the screen's listener, which
        // rewrites ignoredTeams from the comma-separated entries.
        Game.CLIENT.screen.focused.method_1852(" red , ,blue,");
        assertEquals(List.of("red", "blue"), TeamCountersConfig.get().ignoredTeams);
    }

    @Test
    void opacitySliderChangesOnlyTheTopByte() {
        TeamCountersConfig.get().backgroundColor = 0x80123456;
        // (522.5 - 485) / 150 = 0.25; a quarter of 255 is 63.75, which becomes 0x3F, and the low
        // 24 bits 0x123456 stay.
        Game.click(522.5, 160); // a quarter across
        assertEquals(0x3F123456, TeamCountersConfig.get().backgroundColor);
    }
}
