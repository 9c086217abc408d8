/*
 * Steps the decision engine through simulated time with the default config and a starting distance
 * of 12, recording each adjustment. The tests cover check and cooldown timing, range limits and
 * clamping, the averaging window, the disabled state, config changes, sampling resets and stalls.
 */
package dev.welvotra.dynamicrenderdistance.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RenderDistanceDecisionEngineTest {
    private static final long START = 1_000_000;

    private final RenderDistanceDecisionEngine engine = new RenderDistanceDecisionEngine();
    private final DynamicRenderDistanceConfig config = DynamicRenderDistanceConfig.getDefaults();
    private final List<String> adjustments = new ArrayList<>();
    private long now = START;
    private int distance = 12;

    /** Ticks every 50 ms for the given time at the given FPS, applying and noting each adjustment. */
    private void run(long millis, int fps) {
        // The loop end is fixed before ticking. Each adjustment feeds back into distance, so the
        // next tick sees the new value.
        for (long end = now + millis; now < end; now += 50) {
            RenderDistanceAdjustment adjustment = engine.runTick(now, fps, distance, config);
            if (adjustment != null) {
                distance = adjustment.updatedDistance();
                adjustments.add((now - START) + " " + adjustment.kind() + " " + adjustment.previousDistance()
                        + "->" + adjustment.updatedDistance() + " at " + Math.round(adjustment.averageFps()));
            }
        }
    }

    @Test
    void checksEachIntervalButWaitsOutTheCooldown() {
        run(16_000, 20);
        // The check at 5000 lowers by two. The next drop comes at 15000 rather than 10000, so the
        // check at 10000 fell within the cooldown.
        assertEquals(List.of("5000 DECREASE 12->10 at 20", "15000 DECREASE 10->8 at 20"), adjustments);
    }

    @Test
    void stepsStopAtTheRangeLimitsAndOutOfRangeDistancesAreClamped() {
        config.cooldownSeconds = 0;
        distance = 7;
        run(10_050, 20);
        distance = 31;
        config.increaseStep = 3;
        run(10_000, 100);
        distance = 40;
        run(5_000, 60);
        // 7 drops only to the minimum 6, and 31 stops at the maximum 32 despite a step of 3. 40 is
        // clamped at 60 FPS, inside the band. The average 87 mixes the 100 FPS ticks with earlier
        // 20 FPS ones.
        assertEquals(List.of("5000 DECREASE 7->6 at 20", "15000 INCREASE 31->32 at 87", "25000 CLAMP 40->32 at 60"),
                adjustments);
    }

    @Test
    void averageCoversOnlyTheLatestWindow() {
        run(5_050, 200);
        run(10_000, 60);
        assertEquals(List.of("5000 INCREASE 12->13 at 200"), adjustments);
    }

    @Test
    void disabledEngineLeavesTheDistanceAlone() {
        config.enabled = false;
        distance = 40;
        run(20_000, 10);
        assertEquals(List.of(), adjustments);
    }

    @Test
    void configChangeChecksOnTheNextTickPastIntervalAndCooldown() {
        run(2_050, 20);
        engine.onConfigChanged();
        run(50, 20);
        engine.onConfigChanged();
        run(50, 20);
        assertEquals(List.of("2050 DECREASE 12->10 at 20", "2100 DECREASE 10->8 at 20"), adjustments);
    }

    @Test
    void leavingAWorldDropsTheSamples() {
        run(4_900, 20);
        engine.resetSampling();
        run(5_050, 60);
        assertEquals(List.of(), adjustments);
    }

    @Test
    void longStallDropsThePartialSecondBeforeIt() {
        config.checkIntervalSeconds = 8;
        run(1_000, 10);
        // Jumping 6 s ahead without ticks is the stall. At the 8 s check the 10 FPS partial second
        // is gone, so nothing changes.
        now += 6_000;
        run(1_050, 60);
        assertEquals(List.of(), adjustments);
    }
}
