/*
 * Splits the shared row-definition list into titled groups. Each group is a contiguous index range
 * of that list, paired with a translation key for its heading.
 */
package dev.welvotra.dynamicrenderdistance.client.ui.config;

import dev.welvotra.dynamicrenderdistance.client.ui.ConfigRowDefinition;
import dev.welvotra.dynamicrenderdistance.client.ui.ConfigRowDefinitions;

import java.util.List;

import lombok.Getter;

/**
 * Labeled groups of advanced settings rows for the advanced config screen.
 */
public enum AdvancedConfigSection {
    FRAME_RATE("dynamicrenderdistance.config.section.frame_rate", 3, 5),
    RENDER_DISTANCE("dynamicrenderdistance.config.section.render_distance", 5, 7),
    REACTION("dynamicrenderdistance.config.section.reaction", 7, 11),
    NOTIFICATIONS("dynamicrenderdistance.config.section.notifications", 1, 2);

    @Getter
    private final String translationKey;
    private final int firstRowIndex;
    /**
     * The exclusive end index goes, with the inclusive start, straight to subList. So
     * NOTIFICATIONS holds row 1 alone, and REACTION holds rows 7 to 10.
     */
    private final int rowIndexBound;

    AdvancedConfigSection(String translationKey, int firstRowIndex, int rowIndexBound) {
        this.translationKey = translationKey;
        this.firstRowIndex = firstRowIndex;
        this.rowIndexBound = rowIndexBound;
    }

    /**
     * Returns a subList view rather than a copy. It throws IndexOutOfBoundsException if the shared
     * list holds fewer rows than the bound.
     */
    public List<ConfigRowDefinition> getRowDefinitions() {
        return ConfigRowDefinitions.getRowDefinitions().subList(firstRowIndex, rowIndexBound);
    }
}
