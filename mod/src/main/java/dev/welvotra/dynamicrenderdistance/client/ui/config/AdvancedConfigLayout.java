/*
 * Computes the advanced screen's geometry once, from the screen size. It produces a centred
 * content column and an inset widget column inside it. The action row is pinned to the bottom, and
 * a scroll area sits between a fixed top and a gap above that row.
 */
package dev.welvotra.dynamicrenderdistance.client.ui.config;

import dev.welvotra.dynamicrenderdistance.client.ui.ConfigScreenLayoutConstants;

import lombok.Getter;

/**
 * Single-column layout for the advanced config screen.
 */
@Getter
public final class AdvancedConfigLayout {
    private final int contentWidth;
    private final int contentLeft;
    private final int contentRight;
    private final int scrollAreaTop;
    private final int scrollAreaBottom;
    private final int widgetLeft;
    private final int widgetWidth;
    private final int actionsRowY;

    public AdvancedConfigLayout(int screenWidth, int screenHeight) {
        // The width is the screen width less the side margin, clamped between the minimum and
        // maximum content widths. Halving with integer division can leave the column one pixel
        // left of exact centre.
        contentWidth = Math.max(ConfigScreenLayoutConstants.MIN_CONTENT_WIDTH,
                Math.min(ConfigScreenLayoutConstants.MAX_CONTENT_WIDTH, screenWidth - ConfigScreenLayoutConstants.CONTENT_SIDE_MARGIN));
        contentLeft = screenWidth / 2 - contentWidth / 2;
        contentRight = contentLeft + contentWidth;
        widgetLeft = contentLeft + ConfigCardLayoutConstants.CARD_PADDING;
        // Subtracts card padding on both sides plus two stacked-button gaps. For a 300-pixel
        // column that gives 300 - 20 - 4 - 4 = 272.
        widgetWidth = contentWidth - ConfigCardLayoutConstants.CARD_PADDING * 2
                - ConfigCardLayoutConstants.STACKED_BUTTON_GAP - ConfigCardLayoutConstants.STACKED_BUTTON_GAP;
        actionsRowY = screenHeight - ConfigScreenLayoutConstants.ACTIONS_BOTTOM_MARGIN - ConfigScreenLayoutConstants.BUTTON_HEIGHT;
        scrollAreaTop = ConfigCardLayoutConstants.ADVANCED_SCROLL_TOP;
        // Keeps the scroll area at least one row high, even on a screen so short that the action
        // row would sit above that point.
        scrollAreaBottom = Math.max(
                scrollAreaTop + ConfigScreenLayoutConstants.ROW_HEIGHT,
                actionsRowY - ConfigCardLayoutConstants.ADVANCED_FOOTER_GAP
        );
    }

    public int getViewportHeight() {
        return scrollAreaBottom - scrollAreaTop;
    }
}
