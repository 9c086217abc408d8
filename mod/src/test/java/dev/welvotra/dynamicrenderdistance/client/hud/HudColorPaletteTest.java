/*
 * Checks the HUD colour against the default FPS band of 45 to 75. Both ends count as neutral, and
 * one step outside picks the below or above colour. A disabled config gets the disabled colour
 * even at 10 FPS.
 */
package dev.welvotra.dynamicrenderdistance.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import org.junit.jupiter.api.Test;

class HudColorPaletteTest {

    @Test
    void colourFollowsTheFpsBandAndGreysOutWhenDisabled() {
        DynamicRenderDistanceConfig config = DynamicRenderDistanceConfig.getDefaults();
        assertEquals(HudColorPalette.BELOW_MIN_FPS_COLOR, HudColorPalette.getHudColor(44, config));
        assertEquals(HudColorPalette.NEUTRAL_COLOR, HudColorPalette.getHudColor(45, config));
        assertEquals(HudColorPalette.NEUTRAL_COLOR, HudColorPalette.getHudColor(75, config));
        assertEquals(HudColorPalette.ABOVE_MAX_FPS_COLOR, HudColorPalette.getHudColor(76, config));

        config.enabled = false;
        assertEquals(HudColorPalette.DISABLED_COLOR, HudColorPalette.getHudColor(10, config));
    }
}
