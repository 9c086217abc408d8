/*
 * Sizes the main config card for a given screen. Horizontal sizes come first. Then the title and
 * card are fitted between a fixed top and a point just above the hint. Fitting must run in order:
 * pick the section gap and which optional lines fit, measure the card with that choice, centre it,
 * then assign each row's y. The non-final fields are written only by that chain during
 * construction.
 */
package dev.welvotra.dynamicrenderdistance.client.ui.config;

import dev.welvotra.dynamicrenderdistance.client.ui.ConfigScreenLayoutConstants;

import lombok.Getter;

/**
 * Responsive main-config card geometry. The section gap shrinks, then the mode label and the rule
 * status line are dropped, until the card fits; the title and card are then centred vertically in
 * the space above the hint.
 */
@Getter
public final class ConfigCardLayout {
    private static final int PRESET_COUNT = 3;
    private static final int SECTION_GAP_COUNT = 3;
    private static final int SIDE_BUTTON_COUNT = 2;

    private final int contentWidth;
    private final int contentLeft;
    private final int contentRight;
    private final int widgetLeft;
    private final int widgetWidth;
    private final int presetWidth;
    private int titleY;
    private int cardTop;
    private int cardBottom;
    private int enabledButtonY;
    private int statusLiveY;
    private int statusRuleY;
    private int modeLabelY;
    private int presetRowY;
    private int hudButtonY;
    private int advancedButtonY;
    private final int hintY;
    private final int actionsRowY;
    private final int sideButtonWidth;
    private boolean statusRuleShown;
    private boolean modeLabelShown;
    private final boolean compactPresetLabels;
    private final boolean compactHint;

    public ConfigCardLayout(int screenWidth, int screenHeight) {
        contentWidth = Math.max(ConfigScreenLayoutConstants.MIN_CONTENT_WIDTH,
                Math.min(ConfigScreenLayoutConstants.MAX_CONTENT_WIDTH, screenWidth - ConfigScreenLayoutConstants.CONTENT_SIDE_MARGIN));
        contentLeft = screenWidth / 2 - contentWidth / 2;
        contentRight = contentLeft + contentWidth;
        widgetLeft = contentLeft + ConfigCardLayoutConstants.CARD_PADDING;
        widgetWidth = contentWidth - ConfigCardLayoutConstants.CARD_PADDING * 2;
        // Three presets share the widget width with two gaps between them. Integer division can
        // leave up to two pixels spare, which getPresetButtonX gives to the last button.
        presetWidth = (widgetWidth - ConfigScreenLayoutConstants.GROUP_BUTTON_GAP * (PRESET_COUNT - 1)) / PRESET_COUNT;
        actionsRowY = screenHeight - ConfigScreenLayoutConstants.ACTIONS_BOTTOM_MARGIN - ConfigScreenLayoutConstants.BUTTON_HEIGHT;
        hintY = actionsRowY - ConfigCardLayoutConstants.HINT_ACTIONS_GAP - ConfigCardLayoutConstants.TEXT_HEIGHT;
        // Side buttons split whatever width remains after the reserved width, capped at the
        // maximum side-button width.
        sideButtonWidth = Math.min(
                ConfigScreenLayoutConstants.MAX_SIDE_BUTTON_WIDTH,
                (contentWidth - ConfigScreenLayoutConstants.SIDE_BUTTON_RESERVED_WIDTH)
                        / SIDE_BUTTON_COUNT
        );

        compactPresetLabels = presetWidth < ConfigScreenLayoutConstants.COMPACT_PRESET_WIDTH_THRESHOLD;
        compactHint = contentWidth < ConfigScreenLayoutConstants.COMPACT_HINT_WIDTH_THRESHOLD;

        // The stack is fitted between TITLE_TOP and a point CARD_HINT_GAP above the hint line.
        stackCardBlocks(ConfigCardLayoutConstants.TITLE_TOP, hintY - ConfigCardLayoutConstants.CARD_HINT_GAP);
    }

    private static int getTitleBlockHeight() {
        return ConfigCardLayoutConstants.TEXT_HEIGHT
                + ConfigCardLayoutConstants.TITLE_CARD_GAP;
    }

    /**
     * With the maximum gap of 12 and both optional lines, this is 97 plus four button heights.
     * Each gap step changes it by 3, and the mode label and rule line add 15 and 11.
     */
    private static int getCardHeight(int sectionGap, boolean modeLabelShown, boolean statusRuleShown) {
        // padding, four button rows, the live status line and the gap between the two stacked buttons
        return ConfigCardLayoutConstants.CARD_PADDING * 2
                + ConfigScreenLayoutConstants.BUTTON_HEIGHT * 4
                + ConfigCardLayoutConstants.TEXT_LINE_HEIGHT
                + ConfigCardLayoutConstants.STACKED_BUTTON_GAP
                + sectionGap * SECTION_GAP_COUNT
                + (modeLabelShown ? 15 : 0)
                + (statusRuleShown ? ConfigCardLayoutConstants.TEXT_LINE_HEIGHT : 0);
    }

    private void stackCardBlocks(int titleTopLimit, int bottomLimit) {
        int availableHeight = bottomLimit - titleTopLimit;
        // This call sets modeLabelShown and statusRuleShown, which the next statement reads, so
        // the two cannot be reordered.
        int sectionGap = chooseAndGetSectionGap(availableHeight - getTitleBlockHeight());

        int cardHeight =
                getCardHeight(sectionGap, modeLabelShown, statusRuleShown);
        int stackedHeight = getTitleBlockHeight() + cardHeight;
        // When the card overflows, the difference is negative and the clamp pins the title to the
        // top limit, so the excess runs downward. Example: 200 available and 160 stacked give
        // titleY = 12 + 20 = 32.
        titleY = titleTopLimit + Math.max(0, (availableHeight - stackedHeight) / 2);
        cardTop = titleY + getTitleBlockHeight();
        cardBottom = cardTop + cardHeight;
        placeCardBlocks(sectionGap);
    }

    /**
     * Lowers the gap one pixel at a time from 12 toward 4 while the full card is taller than
     * cardSpace. The mode label stays only if the full card then fits. The rule line is tested
     * with the label's result, so the label goes first and the rule line only if that is not
     * enough. If nothing fits at gap 4, both are hidden and the card overflows.
     */
    private int chooseAndGetSectionGap(int cardSpace) {
        int sectionGap = ConfigCardLayoutConstants.MAX_SECTION_GAP;
        while (sectionGap > ConfigCardLayoutConstants.MIN_SECTION_GAP
                && getCardHeight(sectionGap, true, true) > cardSpace) {
            sectionGap--;
        }
        modeLabelShown = getCardHeight(sectionGap, true, true) <= cardSpace;
        statusRuleShown = getCardHeight(sectionGap, modeLabelShown, true) <= cardSpace;
        return sectionGap;
    }

    private void placeCardBlocks(int sectionGap) {
        int blockTop = cardTop + ConfigCardLayoutConstants.CARD_PADDING;
        enabledButtonY = blockTop;
        blockTop += ConfigScreenLayoutConstants.BUTTON_HEIGHT + sectionGap;
        statusLiveY = blockTop;
        blockTop += ConfigCardLayoutConstants.TEXT_LINE_HEIGHT;
        // statusRuleY and modeLabelY get positions even when their line is hidden. The shown
        // flags, not these values, tell whether the line exists.
        statusRuleY = blockTop;
        if (statusRuleShown) {
            blockTop += ConfigCardLayoutConstants.TEXT_LINE_HEIGHT;
        }
        blockTop += sectionGap;
        modeLabelY = blockTop;
        if (modeLabelShown) {
            blockTop += 15;
        }
        presetRowY = blockTop;
        blockTop += ConfigScreenLayoutConstants.BUTTON_HEIGHT + sectionGap;
        hudButtonY = blockTop;
        // The HUD and advanced buttons are separated by the small stacked-button gap instead of a
        // section gap.
        blockTop += ConfigScreenLayoutConstants.BUTTON_HEIGHT + ConfigCardLayoutConstants.STACKED_BUTTON_GAP;
        advancedButtonY = blockTop;
    }

    /**
     * Buttons 0 and 1 step right by width plus gap, while the last is right-aligned and absorbs
     * the division remainder. With widgetLeft 10, widgetWidth 280 and a gap of 4, presetWidth is
     * 90 and the buttons start at 10, 104 and 200.
     */
    public int getPresetButtonX(int buttonIndex) {
        if (buttonIndex == PRESET_COUNT - 1) {
            return widgetLeft + widgetWidth - presetWidth;
        }
        return widgetLeft + buttonIndex * (presetWidth + ConfigScreenLayoutConstants.GROUP_BUTTON_GAP);
    }
}
