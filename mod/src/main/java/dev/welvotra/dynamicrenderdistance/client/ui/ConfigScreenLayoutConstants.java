/*
 * Pixel sizes and thresholds for laying out the config screens: row and widget heights, the
 * scrollbar, content width bounds, panel insets, button sizes and the compact-label width
 * thresholds.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ConfigScreenLayoutConstants {

    public static final int ROW_HEIGHT = 22;
    public static final int WIDGET_HEIGHT = 20;

    public static final int SCROLLBAR_WIDTH = 4;
    public static final int SCROLLBAR_MARGIN = 2;
    public static final int WIDGET_SCROLLBAR_GAP = 4;

    public static final int MIN_CONTENT_WIDTH = 176;
    public static final int MAX_CONTENT_WIDTH = 380;
    public static final int CONTENT_SIDE_MARGIN = 24;

    public static final int PANEL_BORDER_INSET = 6;
    public static final int OFFSCREEN_Y = -10_000;

    public static final int GROUP_BUTTON_GAP = 4;
    public static final int ACTIONS_BOTTOM_MARGIN = 4;
    public static final int BUTTON_HEIGHT = 20;
    public static final int DONE_BUTTON_WIDTH = 90;
    public static final int MAX_SIDE_BUTTON_WIDTH = 96;
    public static final int SIDE_BUTTON_RESERVED_WIDTH = 100;

    public static final int COMPACT_PRESET_WIDTH_THRESHOLD = 90;
    public static final int COMPACT_HINT_WIDTH_THRESHOLD = 300;

    /**
     * ScrollGeometry.getThumbHeight raises the scrollbar thumb to at least this height, then caps
     * it at the track height.
     */
    public static final int MIN_THUMB_HEIGHT = 20;
}
