/*
 * Chooses one ARGB colour for the HUD text from the current FPS and the config thresholds.
 */
package dev.welvotra.dynamicrenderdistance.client.hud;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import lombok.experimental.UtilityClass;

@UtilityClass
public class HudColorPalette {

    public static final int DISABLED_COLOR = 0xFFAAAAAA;
    public static final int BELOW_MIN_FPS_COLOR = 0xFFFF5555;
    public static final int ABOVE_MAX_FPS_COLOR = 0xFF55FF55;
    public static final int NEUTRAL_COLOR = 0xFFFFFF55;

    /**
     * Checks run in order, so a disabled config wins over any FPS value, and FPS equal to either
     * threshold counts as neutral. With minFps 40 and maxFps 60, FPS 39 gives BELOW_MIN_FPS_COLOR,
     * 40 through 60 give NEUTRAL_COLOR, and 61 gives ABOVE_MAX_FPS_COLOR. The config must not be
     * null.
     */
    public static int getHudColor(int fps, DynamicRenderDistanceConfig config) {
        if (!config.enabled) {
            return DISABLED_COLOR;
        }

        if (fps < config.minFps) {
            return BELOW_MIN_FPS_COLOR;
        }

        if (fps > config.maxFps) {
            return ABOVE_MAX_FPS_COLOR;
        }

        return NEUTRAL_COLOR;
    }
}
