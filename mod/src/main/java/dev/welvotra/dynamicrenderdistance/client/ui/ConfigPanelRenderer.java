package dev.welvotra.dynamicrenderdistance.client.ui;

import lombok.experimental.UtilityClass;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Draws the framed card behind the config screens and the ring around the active preset.
 */
@UtilityClass
public class ConfigPanelRenderer {

    /**
     * Fills the card inside a one-pixel frame.
     */
    public static void drawFramedPanel(GuiGraphicsExtractor graphics, int left, int top, int right, int bottom) {
        // The fill is inset one pixel so it does not overlap the frame.
        graphics.fill(left + 1, top + 1, right - 1, bottom - 1, ConfigScreenColorConstants.PANEL_FILL);
        drawOutline(graphics, left, top, right, bottom, ConfigScreenColorConstants.PANEL_BORDER);
    }

    /**
     * Draws a one-pixel ring just outside a button's bounds.
     */
    public static void drawSelectionRing(GuiGraphicsExtractor graphics, int x, int y, int width, int height) {
        // The ring sits one pixel outside the bounds, so the button itself is not covered.
        drawOutline(graphics, x - 1, y - 1, x + width + 1, y + height + 1, ConfigScreenColorConstants.SELECTION_RING);
    }

    /**
     * right and bottom are exclusive. The side strips skip the top and bottom rows, so each corner
     * pixel is drawn once.
     */
    private static void drawOutline(GuiGraphicsExtractor graphics, int left, int top, int right, int bottom, int color) {
        graphics.fill(left, top, right, top + 1, color);
        graphics.fill(left, bottom - 1, right, bottom, color);
        graphics.fill(left, top + 1, left + 1, bottom - 1, color);
        graphics.fill(right - 1, top + 1, right, bottom - 1, color);
    }
}
