/*
 * Describes one whole-number slider row: its label key, its minimum and maximum, and the config
 * getter and setter it edits.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import java.util.function.ObjIntConsumer;
import java.util.function.ToIntFunction;

public record IntSliderRowDefinition(
        String translationKey,
        int minimum,
        int maximum,
        ToIntFunction<DynamicRenderDistanceConfig> valueGetter,
        ObjIntConsumer<DynamicRenderDistanceConfig> valueSetter
) implements ConfigRowDefinition {
}
