/*
 * Holds the fixed, ordered list of config rows: three toggles, six integer sliders and two sliders
 * in seconds. Each row pairs a translation key, and bounds where it has them, with a getter and a
 * setter on the config object. Screens read the whole list through getRowDefinitions, and the main
 * config screen fetches two of the toggles by their position in the list.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigLimits;

import java.util.List;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ConfigRowDefinitions {

    /**
     * These are positions in ROW_DEFINITIONS: index 0 is the enabled toggle and index 2 is the
     * show-HUD toggle. If the list is reordered and these are not updated, the getters below
     * return the wrong row or fail their cast.
     */
    private static final int ENABLED_ROW_INDEX = 0;
    private static final int SHOW_HUD_ROW_INDEX = 2;
    /**
     * The two seconds sliders move in half-second steps.
     */
    private static final double SECONDS_SLIDER_STEP = 0.5D;

    /**
     * List.of makes the list immutable, so callers of getRowDefinitions cannot reorder it and
     * break the fixed indexes. The max FPS slider starts at MIN_FPS_FLOOR + 1, so its lowest
     * setting is still one above the lowest min FPS setting.
     */
    private static final List<ConfigRowDefinition> ROW_DEFINITIONS = List.of(
            new ToggleRowDefinition("dynamicrenderdistance.config.enabled", config -> config.enabled, (config, value) -> config.enabled = value),
            new ToggleRowDefinition("dynamicrenderdistance.config.show_messages", config -> config.showMessages, (config, value) -> config.showMessages = value),
            new ToggleRowDefinition("dynamicrenderdistance.config.show_hud", config -> config.showHud, (config, value) -> config.showHud = value),
            new IntSliderRowDefinition("dynamicrenderdistance.config.min_fps", DynamicRenderDistanceConfigLimits.MIN_FPS_FLOOR, DynamicRenderDistanceConfigLimits.MIN_FPS_CEIL,
                    config -> config.minFps, (config, value) -> config.minFps = value),
            new IntSliderRowDefinition("dynamicrenderdistance.config.max_fps", DynamicRenderDistanceConfigLimits.MIN_FPS_FLOOR + 1, DynamicRenderDistanceConfigLimits.MAX_FPS_CEIL,
                    config -> config.maxFps, (config, value) -> config.maxFps = value),
            new IntSliderRowDefinition("dynamicrenderdistance.config.min_render_distance", DynamicRenderDistanceConfigLimits.RENDER_DISTANCE_FLOOR, DynamicRenderDistanceConfigLimits.RENDER_DISTANCE_CEIL,
                    config -> config.minRenderDistance, (config, value) -> config.minRenderDistance = value),
            new IntSliderRowDefinition("dynamicrenderdistance.config.max_render_distance", DynamicRenderDistanceConfigLimits.RENDER_DISTANCE_FLOOR, DynamicRenderDistanceConfigLimits.RENDER_DISTANCE_CEIL,
                    config -> config.maxRenderDistance, (config, value) -> config.maxRenderDistance = value),
            new IntSliderRowDefinition("dynamicrenderdistance.config.decrease_step", DynamicRenderDistanceConfigLimits.STEP_FLOOR, DynamicRenderDistanceConfigLimits.STEP_CEIL,
                    config -> config.decreaseStep, (config, value) -> config.decreaseStep = value),
            new IntSliderRowDefinition("dynamicrenderdistance.config.increase_step", DynamicRenderDistanceConfigLimits.STEP_FLOOR, DynamicRenderDistanceConfigLimits.STEP_CEIL,
                    config -> config.increaseStep, (config, value) -> config.increaseStep = value),
            new DoubleSliderRowDefinition("dynamicrenderdistance.config.check_interval", DynamicRenderDistanceConfigLimits.CHECK_INTERVAL_FLOOR, DynamicRenderDistanceConfigLimits.CHECK_INTERVAL_CEIL, SECONDS_SLIDER_STEP,
                    config -> config.checkIntervalSeconds, (config, value) -> config.checkIntervalSeconds = value),
            new DoubleSliderRowDefinition("dynamicrenderdistance.config.cooldown", DynamicRenderDistanceConfigLimits.COOLDOWN_FLOOR, DynamicRenderDistanceConfigLimits.COOLDOWN_CEIL, SECONDS_SLIDER_STEP,
                    config -> config.cooldownSeconds, (config, value) -> config.cooldownSeconds = value)
    );

    public static List<ConfigRowDefinition> getRowDefinitions() {
        return ROW_DEFINITIONS;
    }

    public static ToggleRowDefinition getEnabledToggleRow() {
        // The cast holds only while index 0 is a ToggleRowDefinition; any other row type there
        // makes it throw ClassCastException.
        return (ToggleRowDefinition) ROW_DEFINITIONS.get(ENABLED_ROW_INDEX);
    }

    public static ToggleRowDefinition getShowHudToggleRow() {
        // The same rule applies here: index 2 must stay a ToggleRowDefinition.
        return (ToggleRowDefinition) ROW_DEFINITIONS.get(SHOW_HUD_ROW_INDEX);
    }
}
