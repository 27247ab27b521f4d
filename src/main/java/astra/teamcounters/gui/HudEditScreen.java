/*
 * Lets the player drag the HUD to any spot on screen. Each frame, render draws the HUD through
 * TeamHudRenderer.renderCounters at its real position. The press handler, the drag handler and the
 * highlight all read the HUD's bounds from TeamHudRenderer's static lastRendered fields, so they
 * line up with what was last drawn. A left press inside the padded bounds starts a drag and sets
 * the preset to CUSTOM. Drags write clamped customX/customY into the shared config, and release
 * ends the drag. Done and close both return to the parent, saving first only when the parent is
 * not a ConfigScreen.
 */
package astra.teamcounters.gui;

import astra.teamcounters.config.TeamCountersConfig;
import astra.teamcounters.renderer.TeamHudRenderer;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class HudEditScreen extends class_437 {
    private final class_437 parent;
    /**
     * Set by a left press inside the HUD's padded box and cleared on left release; drags move the
     * HUD only while it is true.
     */
    private boolean isDragging = false;
    /**
     * Where the grab point sits relative to the HUD's top-left, so the box keeps its place under
     * the cursor instead of jumping its corner there.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    public HudEditScreen(class_437 parent) {
        super(class_2561.method_43470("HUD Positioning"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Done button at bottom center
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> {
            // Opened from the config screen, its Save & Close or Cancel decides whether to save.
            if (!(parent instanceof ConfigScreen)) TeamCountersConfig.save();
            this.field_22787.method_1507(parent);
        }).method_46434(this.field_22789 / 2 - 75, this.field_22790 - 35, 150, 20).method_46431());
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Hit-tests against the bounds TeamHudRenderer holds from its last render; the 6-pixel pad
        // matches the highlight border drawn in method_25394.
        if (click.method_74245() == 0) {
            int pad = 6;
            double mx = click.comp_4798();
            double my = click.comp_4799();
            int x1 = TeamHudRenderer.lastRenderedX - pad;
            int y1 = TeamHudRenderer.lastRenderedY - pad;
            int x2 = TeamHudRenderer.lastRenderedX + TeamHudRenderer.lastRenderedWidth + pad;
            int y2 = TeamHudRenderer.lastRenderedY + TeamHudRenderer.lastRenderedHeight + pad;

            if (mx >= x1 && mx <= x2 && my >= y1 && my <= y2) {
                isDragging = true;
                // Example: a HUD at (100, 50) clicked at (130, 60) keeps offset (30, 10), so
                // dragging the cursor to (200, 90) puts the HUD at (170, 80).
                dragOffsetX = (int)(mx - TeamHudRenderer.lastRenderedX);
                dragOffsetY = (int)(my - TeamHudRenderer.lastRenderedY);
                // Any grab switches the preset to CUSTOM, even if the box is then not moved.
                TeamCountersConfig.get().positionPreset = "CUSTOM";
                return true;
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        if (click.method_74245() == 0) isDragging = false;
        return super.method_25406(click);
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        if (isDragging && click.method_74245() == 0) {
            TeamCountersConfig config = TeamCountersConfig.get();
            double mx = click.comp_4798();
            double my = click.comp_4799();

            int newX = (int)(mx - dragOffsetX);
            int newY = (int)(my - dragOffsetY);

            // Clamp within screen bounds
            int pad = 4;
            // Keeps a 4-pixel margin: on a 480-wide screen with a 100-wide HUD maxX is 376, so
            // newX 400 becomes 376 and -20 becomes 4; a HUD wider than the screen makes maxX fall
            // below 4, and Math.max pins it at 4.
            int maxX = this.field_22789 - TeamHudRenderer.lastRenderedWidth - pad;
            int maxY = this.field_22790 - TeamHudRenderer.lastRenderedHeight - pad;

            config.customX = Math.max(pad, Math.min(newX, maxX));
            config.customY = Math.max(pad, Math.min(newY, maxY));
            return true;
        }
        return super.method_25403(click, offsetX, offsetY);
    }

    @Override
    public void method_25419() {
        // Closing this screen any other way does the same as Done.
        if (!(parent instanceof ConfigScreen)) TeamCountersConfig.save();
        this.field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        // Semi-transparent overlay so the game is still visible
        drawContext.method_25294(0, 0, this.field_22789, this.field_22790, 0x55000000);

        // Title
        drawContext.method_27534(this.field_22793, class_2561.method_43470("HUD Positioning Mode"), this.field_22789 / 2, 16, 0xFFFFAA00);
        drawContext.method_27534(this.field_22793, class_2561.method_43470("Drag the team counter box anywhere on your screen."), this.field_22789 / 2, 30, 0xFFCCCCCC);
        drawContext.method_27534(this.field_22793, class_2561.method_43470("Click 'Done' to save."), this.field_22789 / 2, 43, 0xFF888888);

        // Draw the real HUD at its actual position
        TeamHudRenderer.renderCounters(drawContext, this.field_22787, false, 0, 0);

        // Draw drag highlight border around the HUD
        int pad = 6;
        // Read after renderCounters above, so the border and the next press use this frame's
        // bounds.
        int x1 = TeamHudRenderer.lastRenderedX - pad;
        int y1 = TeamHudRenderer.lastRenderedY - pad;
        int x2 = TeamHudRenderer.lastRenderedX + TeamHudRenderer.lastRenderedWidth + pad;
        int y2 = TeamHudRenderer.lastRenderedY + TeamHudRenderer.lastRenderedHeight + pad;

        boolean isHovered = mouseX >= x1 && mouseX <= x2 && mouseY >= y1 && mouseY <= y2;
        // Orange and 2 pixels thick while dragging, brighter white on hover, dim white otherwise.
        int borderColor = isDragging ? 0xFFFFAA00 : (isHovered ? 0xCCFFFFFF : 0x66FFFFFF);
        int borderWidth = isDragging ? 2 : 1;

        // Draw border
        drawContext.method_25294(x1, y1, x2, y1 + borderWidth, borderColor);           // top
        drawContext.method_25294(x1, y2 - borderWidth, x2, y2, borderColor);           // bottom
        drawContext.method_25294(x1, y1 + borderWidth, x1 + borderWidth, y2 - borderWidth, borderColor); // left
        drawContext.method_25294(x2 - borderWidth, y1 + borderWidth, x2, y2 - borderWidth, borderColor); // right

        // Corner handles
        int cs = 4; // corner size
        if (isDragging) {
            drawContext.method_25294(x1, y1, x1 + cs, y1 + cs, 0xFFFFAA00);
            drawContext.method_25294(x2 - cs, y1, x2, y1 + cs, 0xFFFFAA00);
            drawContext.method_25294(x1, y2 - cs, x1 + cs, y2, 0xFFFFAA00);
            drawContext.method_25294(x2 - cs, y2 - cs, x2, y2, 0xFFFFAA00);
        }

        // Position label
        String posLabel = "X: " + TeamCountersConfig.get().customX + "  Y: " + TeamCountersConfig.get().customY;
        // Centred over the box, 12 pixels above its padded top edge.
        drawContext.method_27534(this.field_22793, class_2561.method_43470(posLabel), (x1 + x2) / 2, y1 - 12, 0xFFFFDD77);

        // Drawn last so the Done button sits above the overlay and the HUD.
        super.method_25394(drawContext, mouseX, mouseY, delta);
    }
}
