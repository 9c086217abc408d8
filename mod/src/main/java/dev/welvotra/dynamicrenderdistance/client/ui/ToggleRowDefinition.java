/*
 * Describes one on/off row: its label key, a predicate that reads the flag from a config, and a
 * setter that writes it.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import dev.welvotra.dynamicrenderdistance.config.ConfigBooleanSetter;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import java.util.function.Predicate;

public record ToggleRowDefinition(
        String translationKey,
        Predicate<DynamicRenderDistanceConfig> valueGetter,
        ConfigBooleanSetter valueSetter
) implements ConfigRowDefinition {
}
