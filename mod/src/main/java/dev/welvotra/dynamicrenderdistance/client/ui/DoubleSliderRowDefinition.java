/*
 * Describes one decimal slider row: its label key, its minimum and maximum, its step size, and how
 * to read and write the value on a config object.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import java.util.function.ObjDoubleConsumer;
import java.util.function.ToDoubleFunction;

public record DoubleSliderRowDefinition(
        String translationKey,
        double minimum,
        double maximum,
        double step,
        ToDoubleFunction<DynamicRenderDistanceConfig> valueGetter,
        ObjDoubleConsumer<DynamicRenderDistanceConfig> valueSetter
) implements ConfigRowDefinition {
}
