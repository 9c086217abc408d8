/*
 * Checks clampToValidValues on a new config. Each out-of-range value is pulled to the nearest
 * bound, and neither maximum may fall below its minimum.
 */
package dev.welvotra.dynamicrenderdistance.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DynamicRenderDistanceConfigTest {

    @Test
    void clampKeepsEachValueInItsRange() {
        DynamicRenderDistanceConfig config = new DynamicRenderDistanceConfig();
        config.minFps = 1000;
        config.maxFps = 1000;
        config.minRenderDistance = 1;
        config.maxRenderDistance = 99;
        config.decreaseStep = 0;
        config.increaseStep = 17;
        config.checkIntervalSeconds = 0.5;
        config.cooldownSeconds = 61;

        config.clampToValidValues();

        assertEquals(360, config.minFps);
        // maxFps has its own ceiling of 500, above the 360 ceiling of minFps.
        assertEquals(500, config.maxFps);
        assertEquals(2, config.minRenderDistance);
        assertEquals(64, config.maxRenderDistance);
        assertEquals(1, config.decreaseStep);
        assertEquals(16, config.increaseStep);
        assertEquals(1.0, config.checkIntervalSeconds);
        assertEquals(60.0, config.cooldownSeconds);
    }

    @Test
    void clampKeepsEachMaximumAboveItsMinimum() {
        DynamicRenderDistanceConfig config = new DynamicRenderDistanceConfig();
        config.minFps = 100;
        config.maxFps = 50;
        config.minRenderDistance = 20;
        config.maxRenderDistance = 10;

        config.clampToValidValues();

        // maxFps must exceed minFps, so 50 becomes 100 + 1 = 101. maxRenderDistance may equal its
        // minimum, so it becomes 20.
        assertEquals(101, config.maxFps);
        assertEquals(20, config.maxRenderDistance);
    }
}
