/*
 * Builds the settings screen: two columns of toggles, sliders and text fields above a live HUD
 * preview drawn by TeamHudRenderer. Every control writes straight into the shared config object as
 * the player changes it, so the preview shows the change on the next frame. The footer then
 * settles the edits: Save & Close calls save() and Cancel calls load(). The Preset button and the
 * custom X/Y sliders are linked through updateCustomOffsetVisibility. A button opens HudEditScreen
 * with this screen as parent, and that screen then leaves saving to these footer buttons.
 */
package astra.teamcounters.gui;

import astra.teamcounters.config.TeamCountersConfig;
import astra.teamcounters.renderer.TeamHudRenderer;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    private final class_437 parent;
    /**
     * Cycle order for the Preset button, matched by string against config.positionPreset;
     * updateCustomOffsetVisibility checks the literal CUSTOM, so these names must match it.
     */
    private static final String[] PRESETS = {
        "TOP_LEFT", "TOP_CENTER", "TOP_RIGHT",
        "MIDDLE_LEFT", "MIDDLE_RIGHT",
        "BOTTOM_LEFT", "BOTTOM_RIGHT",
        "CUSTOM"
    };

    /**
     * Kept as fields so updateCustomOffsetVisibility can reach them from the Preset callback; they
     * stay null until method_25426 creates them.
     */
    private class_357 customXSlider;
    private class_357 customYSlider;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("TeamCounters Configuration"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        TeamCountersConfig config = TeamCountersConfig.get();

        // Two centred 150-wide columns with a 10-pixel gap: on a 480-wide screen leftX is 85 and
        // rightX 245, so the right column ends at 395, matching the 310-wide full-width fields
        // below.
        int leftX = this.field_22789 / 2 - 155;
        int rightX = this.field_22789 / 2 + 5;
        int w = 150;
        int h = 20;

        // Each toggle flips its flag and rebuilds its own label, because the label text was fixed
        // when the button was built.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("HUD Enabled: " + (config.enabled ? "§aON" : "§cOFF")), btn -> {
            config.enabled = !config.enabled;
            btn.method_25355(class_2561.method_43470("HUD Enabled: " + (config.enabled ? "§aON" : "§cOFF")));
        }).method_46434(leftX, 105, w, h).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Preset: " + config.positionPreset), btn -> {
            // Advances with wrap-around: CUSTOM (index 7) goes to (7+1)%8 = 0, TOP_LEFT; a preset
            // not in the array leaves idx at 0, so it also lands on TOP_LEFT.
            int idx = 0;
            for (int i = 0; i < PRESETS.length; i++) {
                if (PRESETS[i].equals(config.positionPreset)) {
                    idx = (i + 1) % PRESETS.length;
                    break;
                }
            }
            config.positionPreset = PRESETS[idx];
            btn.method_25355(class_2561.method_43470("Preset: " + config.positionPreset));
            // Switching to or away from CUSTOM has to show or hide the X/Y sliders at once.
            updateCustomOffsetVisibility();
        }).method_46434(rightX, 105, w, h).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Layout: " + (config.vertical ? "VERTICAL" : "HORIZONTAL")), btn -> {
            config.vertical = !config.vertical;
            btn.method_25355(class_2561.method_43470("Layout: " + (config.vertical ? "VERTICAL" : "HORIZONTAL")));
        }).method_46434(leftX, 130, w, h).method_46431());

        // The slider holds a 0..1 fraction mapped to scale 0.5..3.0: scale 1.0 starts it at
        // (1.0-0.5)/2.5 = 0.2, and the write-back turns 0.2 into 0.5+0.2*2.5 = 1.0.
        this.method_37063(new class_357(rightX, 130, w, h,
            class_2561.method_43470("Scale: " + String.format("%.1fx", config.scale)),
            (config.scale - 0.5) / 2.5) {
            @Override
            protected void method_25346() {
                this.method_25355(class_2561.method_43470("Scale: " + String.format("%.1fx", config.scale)));
            }
            @Override
            protected void method_25344() {
                config.scale = 0.5f + (float) this.field_22753 * 2.5f;
            }
        });

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Show BG Box: " + (config.renderBackground ? "§aON" : "§cOFF")), btn -> {
            config.renderBackground = !config.renderBackground;
            btn.method_25355(class_2561.method_43470("Show BG Box: " + (config.renderBackground ? "§aON" : "§cOFF")));
        }).method_46434(leftX, 155, w, h).method_46431());

        // Opacity is the top byte of the ARGB backgroundColor: alpha 128 is shown as
        // (int)(128/2.55) = 50% and starts the slider at 128/255.
        int currentAlpha = (config.backgroundColor >> 24) & 0xFF;
        this.method_37063(new class_357(rightX, 155, w, h,
            class_2561.method_43470("BG Opacity: " + (int)(currentAlpha / 2.55) + "%"),
            currentAlpha / 255.0) {
            @Override
            protected void method_25346() {
                int alpha = (config.backgroundColor >> 24) & 0xFF;
                this.method_25355(class_2561.method_43470("BG Opacity: " + (int)(alpha / 2.55) + "%"));
            }
            @Override
            protected void method_25344() {
                int alpha = (int) (this.field_22753 * 255.0);
                // Replaces only the alpha byte and keeps the low 24 colour bits; a fraction of 0.5
                // gives alpha 127. Alphas of 128 or more set the int's sign bit, which the >> 24 &
                // 0xFF reads still undo.
                config.backgroundColor = (alpha << 24) | (config.backgroundColor & 0xFFFFFF);
            }
        });

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Vanilla Colors: " + (config.useVanillaTeamColors ? "§aON" : "§cOFF")), btn -> {
            config.useVanillaTeamColors = !config.useVanillaTeamColors;
            btn.method_25355(class_2561.method_43470("Vanilla Colors: " + (config.useVanillaTeamColors ? "§aON" : "§cOFF")));
        }).method_46434(leftX, 180, w, h).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Show Empty Teams: " + (config.showEmptyTeams ? "§aON" : "§cOFF")), btn -> {
            config.showEmptyTeams = !config.showEmptyTeams;
            btn.method_25355(class_2561.method_43470("Show Empty Teams: " + (config.showEmptyTeams ? "§aON" : "§cOFF")));
        }).method_46434(rightX, 180, w, h).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Hide Spectators: " + (config.excludeSpectators ? "§aON" : "§cOFF")), btn -> {
            config.excludeSpectators = !config.excludeSpectators;
            btn.method_25355(class_2561.method_43470("Hide Spectators: " + (config.excludeSpectators ? "§aON" : "§cOFF")));
        }).method_46434(leftX, 205, w, h).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Text Shadow: " + (config.textShadow ? "§aON" : "§cOFF")), btn -> {
            config.textShadow = !config.textShadow;
            btn.method_25355(class_2561.method_43470("Text Shadow: " + (config.textShadow ? "§aON" : "§cOFF")));
        }).method_46434(rightX, 205, w, h).method_46431());

        // Full-width fields
        class_342 formatField = new class_342(this.field_22793, leftX, 232, 310, h, class_2561.method_43470("Format"));
        // Caps the format text at 64 characters; the listener copies every edit into
        // config.formatString.
        formatField.method_1880(64);
        formatField.method_1852(config.formatString);
        formatField.method_1863(text -> config.formatString = text);
        this.method_37063(formatField);

        class_342 ignoredField = new class_342(this.field_22793, leftX, 268, 310, h, class_2561.method_43470("Ignored"));
        ignoredField.method_1880(256);
        ignoredField.method_1852(String.join(", ", config.ignoredTeams));
        // Reparses the whole list on each change, trimming names and dropping blanks: " red, ,blue
        // " becomes [red, blue], so a trailing comma typed mid-entry adds nothing.
        ignoredField.method_1863(text -> {
            config.ignoredTeams = Arrays.stream(text.split(","))
                    .map(String::trim)
                    .filter(s -> !s.isEmpty())
                    .collect(Collectors.toList());
        });
        this.method_37063(ignoredField);

        // HUD Position controls
        this.method_37063(class_4185.method_46430(class_2561.method_43470("✥ Drag HUD Position"), btn -> {
            // Opens the drag editor with this screen as parent, so it returns here and leaves
            // saving to the footer buttons.
            this.field_22787.method_1507(new HudEditScreen(this));
        }).method_46434(leftX, 298, w, h).method_46431());

        // Custom X/Y sliders
        customXSlider = this.method_37063(new class_357(rightX, 298, w, h,
            class_2561.method_43470("Custom X: " + config.customX), config.customX / 4000.0) {
            @Override protected void method_25346() { this.method_25355(class_2561.method_43470("Custom X: " + config.customX)); }
            @Override protected void method_25344() { config.customX = (int)(this.field_22753 * 4000); }
        });
        customYSlider = this.method_37063(new class_357(rightX, 323, w, h,
            class_2561.method_43470("Custom Y: " + config.customY), config.customY / 2000.0) {
            @Override protected void method_25346() { this.method_25355(class_2561.method_43470("Custom Y: " + config.customY)); }
            @Override protected void method_25344() { config.customY = (int)(this.field_22753 * 2000); }
        });
        // Runs after both sliders exist, so the first pass already hides them when the preset is
        // not CUSTOM.
        updateCustomOffsetVisibility();

        // Footer buttons
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), btn -> {
            // The controls above have already written into the config, so Cancel calls load()
            // before going back instead of only closing.
            TeamCountersConfig.load();
            this.field_22787.method_1507(parent);
        }).method_46434(leftX, this.field_22790 - 28, w, h).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save & Close"), btn -> {
            TeamCountersConfig.save();
            this.field_22787.method_1507(parent);
        }).method_46434(rightX, this.field_22790 - 28, w, h).method_46431());
    }

    /**
     * Sets both widget flags of the X/Y sliders from whether the preset is exactly CUSTOM; the
     * null checks cover a call made before method_25426 has built them.
     */
    private void updateCustomOffsetVisibility() {
        boolean isCustom = "CUSTOM".equals(TeamCountersConfig.get().positionPreset);
        if (customXSlider != null) { customXSlider.field_22764 = isCustom; customXSlider.field_22763 = isCustom; }
        if (customYSlider != null) { customYSlider.field_22764 = isCustom; customYSlider.field_22763 = isCustom; }
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        // Draws the base screen and its widgets first, so the title, preview and labels below are
        // painted over them.
        super.method_25394(drawContext, mouseX, mouseY, delta);

        // Title
        drawContext.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFAA00);

        int leftX = this.field_22789 / 2 - 155;

        // Live preview
        int previewBoxWidth = 310;
        int previewBoxHeight = 68;
        int previewBoxX = (this.field_22789 - previewBoxWidth) / 2;
        int previewBoxY = 22;

        // A 1-pixel darker rim, then the 310x68 fill at y 22, then four 1-pixel border strips; the
        // side strips stop 1 pixel short at each end so they don't overdraw the top and bottom
        // ones.
        drawContext.method_25294(previewBoxX - 1, previewBoxY - 1, previewBoxX + previewBoxWidth + 1, previewBoxY + previewBoxHeight + 1, 0xFF1A1A1A);
        drawContext.method_25294(previewBoxX, previewBoxY, previewBoxX + previewBoxWidth, previewBoxY + previewBoxHeight, 0xFF0B0B0B);
        int borderColor = 0xFF3C3C3C;
        drawContext.method_25294(previewBoxX, previewBoxY, previewBoxX + previewBoxWidth, previewBoxY + 1, borderColor);
        drawContext.method_25294(previewBoxX, previewBoxY + previewBoxHeight - 1, previewBoxX + previewBoxWidth, previewBoxY + previewBoxHeight, borderColor);
        drawContext.method_25294(previewBoxX, previewBoxY + 1, previewBoxX + 1, previewBoxY + previewBoxHeight - 1, borderColor);
        drawContext.method_25294(previewBoxX + previewBoxWidth - 1, previewBoxY + 1, previewBoxX + previewBoxWidth, previewBoxY + previewBoxHeight - 1, borderColor);

        // Preview label aligned with preview box
        drawContext.method_27534(this.field_22793, class_2561.method_43470("§6Live Preview"), this.field_22789 / 2, previewBoxY + 3, 0xFFFFAA00);

        // Moves the origin to the box's top-left plus 14 pixels for the label, so the preview lays
        // out within 310 by 54; popMatrix keeps the shift off the labels drawn afterwards.
        drawContext.method_51448().pushMatrix();
        drawContext.method_51448().translate(previewBoxX, previewBoxY + 14);
        TeamHudRenderer.renderCounters(drawContext, this.field_22787, true, previewBoxWidth, previewBoxHeight - 14);
        drawContext.method_51448().popMatrix();

        // Format tip label (y=222)
        drawContext.method_27535(this.field_22793, class_2561.method_43470("§7Format string (use %team% and %count%)"), leftX, 222, 0xFFAAAAAA);

        // Ignored label (y=258)
        drawContext.method_27535(this.field_22793, class_2561.method_43470("§7Ignored teams (comma-separated)"), leftX, 258, 0xFFAAAAAA);
    }
}
