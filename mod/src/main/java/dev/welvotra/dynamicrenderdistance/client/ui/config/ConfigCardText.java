/*
 * Builds the main card's translatable text lines from the config and live readings. Selection
 * between variants happens here, while the wording itself comes from the language entries.
 */
package dev.welvotra.dynamicrenderdistance.client.ui.config;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;
import dev.welvotra.dynamicrenderdistance.logic.DynamicRenderDistancePreset;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.Component;

/**
 * Status and mode text shown inside the main config card.
 */
@UtilityClass
public class ConfigCardText {
    private static final String LIVE_STATUS = "dynamicrenderdistance.config.status.live";
    private static final String RULE_STATUS = "dynamicrenderdistance.config.status.rule";
    private static final String PAUSED_STATUS = "dynamicrenderdistance.config.status.paused";
    private static final String CUSTOM_MODE = "dynamicrenderdistance.config.mode.custom";

    /**
     * Render distance is the first translation argument and the current frame rate the second, and
     * the language entry receives them in that order.
     */
    public static Component getLiveStatusLine(int renderDistance, int fpsNow) {
        return Component.translatable(LIVE_STATUS, renderDistance, fpsNow);
    }

    /**
     * When config.enabled is false, the paused text replaces the rule and takes no arguments.
     * Otherwise the arguments are minimum and maximum FPS, then minimum and maximum render
     * distance.
     */
    public static Component getRuleStatusLine(DynamicRenderDistanceConfig config) {
        if (!config.enabled) {
            return Component.translatable(PAUSED_STATUS);
        }
        return Component.translatable(RULE_STATUS,
                config.minFps,
                config.maxFps,
                config.minRenderDistance,
                config.maxRenderDistance
        );
    }

    /**
     * Names the preset whose settings match the config, and falls back to the custom label when
     * getMatchingPresetOrNull returns null.
     */
    public static Component getModeName(DynamicRenderDistanceConfig config) {
        DynamicRenderDistancePreset matchingPreset = DynamicRenderDistancePreset.getMatchingPresetOrNull(config);
        return Component.translatable(
                matchingPreset == null ? CUSTOM_MODE : matchingPreset.getTranslationKey()
        );
    }
}
