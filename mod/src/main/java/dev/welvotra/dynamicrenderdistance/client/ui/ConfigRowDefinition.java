/*
 * Sealed base for the three kinds of config row, each of which carries its label's translation
 * key.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

public sealed interface ConfigRowDefinition permits ToggleRowDefinition, IntSliderRowDefinition, DoubleSliderRowDefinition {

    String translationKey();
}
