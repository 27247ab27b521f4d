/*
 * Holds the mod's settings as one shared object that Gson writes to and reads from
 * teamcounters.json under the loader's config folder. Callers read and edit the public fields of
 * get() directly, and those edits take effect at once. save() writes that same object out. load()
 * installs a new object, so a reference taken from get() before a load keeps the old values.
 */
package astra.teamcounters.config;

import astra.teamcounters.TeamCounters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The settings, kept as pretty JSON in teamcounters.json in the config folder. Fields that the file
 * lacks keep the defaults below.
 */
public class TeamCountersConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Replaced rather than changed by load, so callers should fetch it through get() each time.
     */
    private static TeamCountersConfig instance = new TeamCountersConfig();

    public boolean enabled = true;
    public String positionPreset = "TOP_LEFT";
    public int customX = 10;
    public int customY = 10;
    public boolean vertical = true;
    public float scale = 1.0f;
    public boolean renderBackground = true;
    /**
     * ARGB: the top byte is the alpha (0x80, about half), and the low 24 bits are black.
     */
    public int backgroundColor = 0x80000000;
    public boolean useVanillaTeamColors = true;
    public int defaultTextColor = 0xFFFFFF;
    public boolean showEmptyTeams = false;
    public boolean excludeSpectators = true;
    public boolean textShadow = true;
    public String formatString = "%team%: %count%";
    public List<String> ignoredTeams = new ArrayList<>();

    public static TeamCountersConfig get() {
        return instance;
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("teamcounters.json");
    }

    /** Replaces the current settings with those in the file, dropping any unsaved edits. */
    public static void load() {
        TeamCountersConfig loaded = null;
        if (Files.exists(file())) {
            try (Reader reader = Files.newBufferedReader(file())) {
                loaded = GSON.fromJson(reader, TeamCountersConfig.class);
            } catch (IOException | JsonParseException e) {
                TeamCounters.LOGGER.error("Could not read {}, using the defaults", file(), e);
            }
        }
        // Gson returns null for an empty file, and a read or parse error also leaves loaded null,
        // so each of these cases gets fresh defaults.
        instance = loaded != null ? loaded : new TeamCountersConfig();
    }

    public static void save() {
        try {
            // Creates the config folder first because writeString fails when the parent is
            // missing; a failure is only logged, and the settings in memory stay as they are.
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(instance));
        } catch (IOException e) {
            TeamCounters.LOGGER.error("Could not write {}", file(), e);
        }
    }
}
