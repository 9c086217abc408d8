/*
 * ARGB colours for the config screens. The top byte is alpha, so values such as PANEL_FILL and
 * SCROLL_TRACK are translucent.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ConfigScreenColorConstants {

    /**
     * The main screen paints this over the whole window before it draws the panel.
     */
    public static final int BACKDROP = 0xC0101014;

    public static final int PANEL_FILL = 0x66000000;
    public static final int PANEL_BORDER = 0x33FFFFFF;

    public static final int SCROLL_TRACK = 0x44000000;
    public static final int SCROLL_THUMB = 0xCCFFFFFF;

    public static final int TITLE = 0xFFFFFFFF;
    public static final int HINT = 0xFFAFAFAF;

    public static final int SECONDARY_TEXT = 0xFFA8A8A8;

    public static final int SELECTION_RING = 0xFF57C8E4;
}
