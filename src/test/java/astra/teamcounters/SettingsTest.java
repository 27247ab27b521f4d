/*
 * Checks that save and load round-trip the settings through the file, and that a missing or
 * unparsable file gives the defaults.
 */
package astra.teamcounters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import astra.teamcounters.config.TeamCountersConfig;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsTest {
    @BeforeEach
    void noFile() throws Exception {
        Game.reset();
    }

    @Test
    void savedSettingsLoadBackAndWithoutAFileTheDefaults() throws Exception {
        TeamCountersConfig.get().scale = 1.5f;
        TeamCountersConfig.get().backgroundColor = 0x40FF0000;
        TeamCountersConfig.get().ignoredTeams = List.of("red");
        TeamCountersConfig.save();
        // Changed after saving, so getting 1.5 back shows that the file, not memory, was read.
        TeamCountersConfig.get().scale = 3.0f;

        TeamCountersConfig.load();
        assertEquals(1.5f, TeamCountersConfig.get().scale);
        assertEquals(0x40FF0000, TeamCountersConfig.get().backgroundColor);
        assertEquals(List.of("red"), TeamCountersConfig.get().ignoredTeams);

        Files.delete(Game.CONFIG);
        // With no file, load installs a new object, so all three values return to their defaults.
        TeamCountersConfig.load();
        assertEquals(1.0f, TeamCountersConfig.get().scale);
        assertEquals(0x80000000, TeamCountersConfig.get().backgroundColor);
        assertEquals(List.of(), TeamCountersConfig.get().ignoredTeams);
    }

    @Test
    void anUnreadableFileGivesTheDefaults() throws Exception {
        // The truncated JSON makes Gson throw; load catches and logs it, giving defaults instead
        // of a partial scale 2.0.
        Files.writeString(Game.CONFIG, "{\"scale\": 2.0, \"vertical\": ");
        TeamCountersConfig.load();
        assertEquals(1.0f, TeamCountersConfig.get().scale);
    }
}
