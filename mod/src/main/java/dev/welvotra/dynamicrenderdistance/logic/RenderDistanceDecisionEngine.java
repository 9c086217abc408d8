/*
 * Decides, once per tick, whether the render distance should change, from instant FPS readings and
 * the config. Each runTick adds the reading to a one-second bucket, commits finished buckets as
 * FpsSample averages into a deque pruned by age, then, if enabled and past both the
 * next-evaluation and cooldown times or forced by a config change, first clamps the distance into
 * range and otherwise compares the recent average with minFps and maxFps. A timer field of 0 means
 * unset, so after resetSampling the next tick restarts all timing.
 */
package dev.welvotra.dynamicrenderdistance.logic;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import java.util.ArrayDeque;
import java.util.Deque;

public final class RenderDistanceDecisionEngine {
	private static final long ONE_SECOND_MS = 1000;
	/**
	 * The averaging window is at least 3 s, so a 1 s check interval still averages several
	 * samples.
	 */
	private static final long AVERAGE_WINDOW_FLOOR_MS = 3 * ONE_SECOND_MS;
	private static final long MAX_SAMPLE_CATCHUP_MS = 5 * ONE_SECOND_MS;
	/**
	 * 90 s. Since the clamped check interval is at most 30 s, three intervals never exceed this,
	 * so a clamped config always keeps 90 s of samples.
	 */
	private static final long SAMPLE_WINDOW_FLOOR_MS = 30 * 3 * ONE_SECOND_MS;
	private static final long SAMPLE_WINDOW_INTERVALS = 3;
	private static final double MILLIS_PER_SECOND = 1000.0;

	/**
	 * Oldest first; timestamps rise by whole seconds, which lets pruning stop at the first recent
	 * sample.
	 */
	private final Deque<FpsSample> fpsSamples = new ArrayDeque<>();
	private long nextSampleAtMs;
	private long nextEvaluationAtMs;
	private long cooldownUntilMs;
	/**
	 * Running sum and count of readings for the second that hasn't been committed yet.
	 */
	private double currentSecondFpsSum;
	private int currentSecondFpsCount;
	private boolean evaluateNextTick;

	public RenderDistanceAdjustment runTick(long now, int currentFps, int currentRenderDistance, DynamicRenderDistanceConfig config) {
		initializeTimersIfNeeded(now, config);
		recordFpsSample(now, currentFps, config);

		// Sampling above runs even when disabled, so history is current once re-enabled; the force
		// flag is not consumed here and survives until then.
		if (!config.enabled) return null;

		boolean forceEvaluation = evaluateNextTick;
		evaluateNextTick = false;
		// A forced evaluation skips both the interval and the cooldown.
		if (!forceEvaluation && (now < nextEvaluationAtMs || now < cooldownUntilMs)) return null;

		return createAndGetAdjustmentOrNull(now, currentFps, currentRenderDistance, config);
	}

	public void onConfigChanged() {
		evaluateNextTick = true;
	}

	public void resetSampling() {
		fpsSamples.clear();
		nextSampleAtMs = 0;
		nextEvaluationAtMs = 0;
		cooldownUntilMs = 0;
		currentSecondFpsSum = 0;
		currentSecondFpsCount = 0;
		evaluateNextTick = false;
	}

	private RenderDistanceAdjustment createAndGetAdjustmentOrNull(long now, int currentFps, int currentRenderDistance, DynamicRenderDistanceConfig config) {
		// The range check runs first and uses the current FPS rather than an average: with max 12
		// and distance 20, a CLAMP from 20 to 12 is returned.
		int clampedDistance = getClampedRenderDistance(currentRenderDistance, config);
		if (clampedDistance != currentRenderDistance) {
			onAdjustmentApplied(now, config);
			return new RenderDistanceAdjustment(currentRenderDistance, clampedDistance, currentFps, RenderDistanceAdjustmentKind.CLAMP);
		}

		Double averageFps = getAverageFpsOrNull(config, now);
		// Rescheduling even when no average exists keeps an empty window from triggering
		// evaluation on every tick.
		nextEvaluationAtMs = now + getCheckIntervalMs(config);
		if (averageFps == null) return null;

		// With distance 10, step 2, minimum 6 the result is 8; from 7 it stops at 6. An average
		// between minFps and maxFps inclusive changes nothing.
		if (averageFps < config.minFps && currentRenderDistance > config.minRenderDistance) {
			int updatedDistance = Math.max(config.minRenderDistance, currentRenderDistance - config.decreaseStep);
			onAdjustmentApplied(now, config);
			return new RenderDistanceAdjustment(currentRenderDistance, updatedDistance, averageFps, RenderDistanceAdjustmentKind.DECREASE);
		}

		if (averageFps > config.maxFps && currentRenderDistance < config.maxRenderDistance) {
			int updatedDistance = Math.min(config.maxRenderDistance, currentRenderDistance + config.increaseStep);
			onAdjustmentApplied(now, config);
			return new RenderDistanceAdjustment(currentRenderDistance, updatedDistance, averageFps, RenderDistanceAdjustmentKind.INCREASE);
		}

		return null;
	}

	private void recordFpsSample(long now, int currentFps, DynamicRenderDistanceConfig config) {
		// Readings of 0 or below are left out of the bucket.
		if (currentFps > 0) {
			currentSecondFpsSum += currentFps;
			currentSecondFpsCount++;
		}
		commitSecondSamplesIfNeeded(now);
		pruneSamples(now, config);
	}

	private void initializeTimersIfNeeded(long now, DynamicRenderDistanceConfig config) {
		if (nextSampleAtMs == 0) nextSampleAtMs = now + ONE_SECOND_MS;
		if (nextEvaluationAtMs == 0) nextEvaluationAtMs = now + getCheckIntervalMs(config);
	}

	private void commitSecondSamplesIfNeeded(long now) {
		if (nextSampleAtMs == 0) return;

		// After a long stall, discard the partial second instead of backfilling many samples
		if (now - nextSampleAtMs >= MAX_SAMPLE_CATCHUP_MS) {
			currentSecondFpsSum = 0;
			currentSecondFpsCount = 0;
			nextSampleAtMs = now + ONE_SECOND_MS;
			return;
		}

		// Seconds with no readings advance the boundary without adding a sample: boundary 1000 and
		// now 3500 commit one sample at 1000, then move the boundary to 4000.
		while (now >= nextSampleAtMs) {
			if (currentSecondFpsCount > 0) {
				fpsSamples.addLast(new FpsSample(nextSampleAtMs, currentSecondFpsSum / currentSecondFpsCount));
			}
			currentSecondFpsSum = 0;
			currentSecondFpsCount = 0;
			nextSampleAtMs += ONE_SECOND_MS;
		}
	}

	private void pruneSamples(long now, DynamicRenderDistanceConfig config) {
		long maxAgeMs = getSampleWindowMs(config);
		// Drops samples older than the window from the front, relying on rising timestamps.
		while (!fpsSamples.isEmpty() && now - fpsSamples.peekFirst().timestampMs() > maxAgeMs) {
			fpsSamples.removeFirst();
		}
	}

	private Double getAverageFpsOrNull(DynamicRenderDistanceConfig config, long now) {
		// Samples exactly at the cutoff count: with a 5 s interval at 20000, samples from 15000 to
		// 20000 are averaged.
		long cutoffMs = now - getAveragingWindowMs(config);
		double sum = 0;
		int count = 0;

		for (FpsSample sample : fpsSamples) {
			if (sample.timestampMs() < cutoffMs) continue;

			sum += sample.averageFps();
			count++;
		}

		// Null when no sample falls in the window, as right after a reset or a long stall.
		return count == 0 ? null : sum / count;
	}

	private void onAdjustmentApplied(long now, DynamicRenderDistanceConfig config) {
		// Math.max keeps an evaluation already scheduled later; a cooldown of 0 sets the cooldown
		// end to now, so it never blocks.
		cooldownUntilMs = now + getCooldownMs(config);
		nextEvaluationAtMs = Math.max(nextEvaluationAtMs, now + getCheckIntervalMs(config));
	}

	private static int getClampedRenderDistance(int renderDistance, DynamicRenderDistanceConfig config) {
		return Math.max(config.minRenderDistance, Math.min(config.maxRenderDistance, renderDistance));
	}

	private static long getCheckIntervalMs(DynamicRenderDistanceConfig config) {
		// Seconds become whole milliseconds, rounded to the nearest.
		return Math.round(config.checkIntervalSeconds * MILLIS_PER_SECOND);
	}

	private static long getCooldownMs(DynamicRenderDistanceConfig config) {
		return Math.round(config.cooldownSeconds * MILLIS_PER_SECOND);
	}

	private static long getAveragingWindowMs(DynamicRenderDistanceConfig config) {
		return Math.max(getCheckIntervalMs(config), AVERAGE_WINDOW_FLOOR_MS);
	}

	private static long getSampleWindowMs(DynamicRenderDistanceConfig config) {
		return Math.max(SAMPLE_WINDOW_FLOOR_MS, getCheckIntervalMs(config) * SAMPLE_WINDOW_INTERVALS);
	}
}
