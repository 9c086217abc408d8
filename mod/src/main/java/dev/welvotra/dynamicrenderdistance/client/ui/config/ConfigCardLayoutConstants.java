/*
 * Holds pixel sizes for the main card and for the advanced screen's scroll area, read by
 * ConfigCardLayout and AdvancedConfigLayout.
 */
package dev.welvotra.dynamicrenderdistance.client.ui.config;

import lombok.experimental.UtilityClass;

/**
 * Sizing constants shared by the responsive config-card layout classes.
 */
@UtilityClass
public class ConfigCardLayoutConstants {
    public static final int TITLE_TOP = 12;
    /**
     * The height reserved for the title and hint lines. TEXT_LINE_HEIGHT is the larger step
     * between the card's stacked status lines.
     */
    public static final int TEXT_HEIGHT = 9;
    public static final int TITLE_CARD_GAP = 9;
    public static final int CARD_PADDING = 10;
    public static final int MAX_SECTION_GAP = 12;
    public static final int MIN_SECTION_GAP = 4;
    public static final int LABEL_GAP = 4;
    public static final int STACKED_BUTTON_GAP = 4;
    public static final int TEXT_LINE_HEIGHT = 11;
    public static final int HINT_ACTIONS_GAP = 5;
    public static final int CARD_HINT_GAP = 6;

    /**
     * The advanced scroll area starts at this fixed y and ends ADVANCED_FOOTER_GAP above the
     * action row.
     */
    public static final int ADVANCED_SCROLL_TOP = 34;
    public static final int ADVANCED_FOOTER_GAP = 14;

    public static final int SECTION_HEADING_HEIGHT = 18;
    public static final int SECTION_HEADING_TEXT_TOP = 7;
}
