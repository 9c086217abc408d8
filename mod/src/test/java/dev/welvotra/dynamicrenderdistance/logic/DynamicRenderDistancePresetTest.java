/*
 * Checks that each applied preset is the preset found matching the config. It also checks that
 * applying one leaves the enabled flag alone, that the defaults match Balanced, and that a changed
 * timing matches none.
 */
package dev.welvotra.dynamicrenderdistance.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import org.junit.jupiter.api.Test;

class DynamicRenderDistancePresetTest {

    @Test
    void eachPresetMatchesTheConfigItAppliesAndNoOther() {
        for (DynamicRenderDistancePreset preset : DynamicRenderDistancePreset.values()) {
            DynamicRenderDistanceConfig config = DynamicRenderDistanceConfig.getDefaults();
            // Starting disabled shows that applyTo leaves enabled untouched.
            config.enabled = false;
            preset.applyTo(config);
            assertEquals(preset, DynamicRenderDistancePreset.getMatchingPresetOrNull(config));
            assertFalse(config.enabled);
        }
        assertEquals(DynamicRenderDistancePreset.BALANCED,
                DynamicRenderDistancePreset.getMatchingPresetOrNull(DynamicRenderDistanceConfig.getDefaults()));
    }

    @Test
    void anyChangedTimingLeavesNoPresetMatching() {
        DynamicRenderDistanceConfig config = DynamicRenderDistanceConfig.getDefaults();
        // With the cooldown at 10.5 s no preset matches, so timing is part of what each preset
        // compares.
        config.cooldownSeconds = 10.5;
        assertNull(DynamicRenderDistancePreset.getMatchingPresetOrNull(config));
    }
}
