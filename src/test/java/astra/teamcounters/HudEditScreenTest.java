/*
 * Opens the HUD edit screen from the config screen's Drag HUD Position button, with one red team
 * of one player. It then moves the HUD with press, drag and release and checks the custom position
 * stored in the config. Done returns to the config screen, and that screen's Save & Close or
 * Cancel decides whether the drag is kept.
 */
package astra.teamcounters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import astra.teamcounters.compat.ModMenuIntegration;
import astra.teamcounters.config.TeamCountersConfig;
import astra.teamcounters.gui.ConfigScreen;
import astra.teamcounters.gui.HudEditScreen;

import java.nio.file.Files;

import net.minecraft.class_124;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The HUD shows "Red Team: 1", 66 by 9 at 10,10. */
class HudEditScreenTest {
    @BeforeEach
    void openFromTheConfigScreen() throws Exception {
        Game.reset();
        Game.team("red", "Red Team", class_124.field_1061);
        Game.player("Alice", "red", false);
        Game.CLIENT.method_1507(new ModMenuIntegration().getModConfigScreenFactory().create(null));
        Game.click(330, 305); // Drag HUD Position
        assertTrue(Game.CLIENT.screen instanceof HudEditScreen);
        Game.frame();
    }

    @Test
    void draggingTheHudMakesItCustomAndSaveAndCloseKeepsIt() {
        Game.press(20, 15);
        // The HUD moves by the mouse's offset, 200 across and 100 down, so 10,10 becomes 210,110.
        Game.drag(220, 115);
        Game.release(220, 115);
        assertEquals("CUSTOM", TeamCountersConfig.get().positionPreset);
        assertEquals(210, TeamCountersConfig.get().customX);
        assertEquals(110, TeamCountersConfig.get().customY);

        Game.click(415, 510); // Done
        assertTrue(Game.CLIENT.screen instanceof ConfigScreen);
        Game.click(490, 515); // Save & Close
        TeamCountersConfig.load();
        assertEquals(210, TeamCountersConfig.get().customX);
        assertEquals(110, TeamCountersConfig.get().customY);
    }

    @Test
    void cancelOnTheConfigScreenDropsTheDrag() {
        Game.press(20, 15);
        Game.drag(220, 115);
        Game.release(220, 115);
        Game.click(415, 510); // Done
        Game.click(330, 515); // Cancel
        // Cancel restores the preset from before, and because nothing was saved no file is
        // written.
        assertEquals("TOP_LEFT", TeamCountersConfig.get().positionPreset);
        assertFalse(Files.exists(Game.CONFIG));
    }

    @Test
    void theDragIsClampedToTheScreen() {
        Game.press(20, 15);
        Game.drag(-50, 2000);
        assertEquals(4, TeamCountersConfig.get().customX);
        // The offset would put x at 10 - 70 = -60, which clamps to 4. y clamps to 540 - 9 - 4 =
        // 527, so the 9 px tall HUD stays 4 px inside the edge.
        assertEquals(540 - 9 - 4, TeamCountersConfig.get().customY);
    }
}
