/*
 * Holds the mod's settings as public mutable fields whose initializers are the defaults, so
 * getDefaults only constructs one. Gson builds instances through the no-argument constructor, so
 * keys missing from the file keep these defaults. Copies keep readers and writers from sharing one
 * instance. clampToValidValues forces each numeric field into the bounds from
 * DynamicRenderDistanceConfigLimits and keeps each min/max pair ordered; the boolean toggles are
 * left as they are.
 */
package dev.welvotra.dynamicrenderdistance.config;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public final class DynamicRenderDistanceConfig {
	public boolean enabled = true;
	public boolean showMessages = true;
	public boolean showHud = false;
	public int minFps = 45;
	public int maxFps = 75;
	public int minRenderDistance = 6;
	public int maxRenderDistance = 32;
	public int decreaseStep = 2;
	public int increaseStep = 1;
	public double checkIntervalSeconds = 5.0;
	public double cooldownSeconds = 10.0;

	public static DynamicRenderDistanceConfig getDefaults() {
		return new DynamicRenderDistanceConfig();
	}

	/**
	 * Copies field by field, so a new field must also be copied here, or every copy, and every
	 * save through the store, reverts it to its default.
	 */
	public DynamicRenderDistanceConfig createAndGetCopy() {
		DynamicRenderDistanceConfig copy = new DynamicRenderDistanceConfig();
		copy.enabled = this.enabled;
		copy.showMessages = this.showMessages;
		copy.showHud = this.showHud;
		copy.minFps = this.minFps;
		copy.maxFps = this.maxFps;
		copy.minRenderDistance = this.minRenderDistance;
		copy.maxRenderDistance = this.maxRenderDistance;
		copy.decreaseStep = this.decreaseStep;
		copy.increaseStep = this.increaseStep;
		copy.checkIntervalSeconds = this.checkIntervalSeconds;
		copy.cooldownSeconds = this.cooldownSeconds;
		return copy;
	}

	public void clampToValidValues() {
		// minFps is clamped first because the maxFps floor below depends on its final value.
		this.minFps = clampToRange(this.minFps, DynamicRenderDistanceConfigLimits.MIN_FPS_FLOOR, DynamicRenderDistanceConfigLimits.MIN_FPS_CEIL);
		// maxFps must stay strictly above minFps: minFps 60 with maxFps 50 gives a floor of 61, so
		// maxFps becomes 61.
		this.maxFps = clampToRange(this.maxFps, Math.min(this.minFps + 1, DynamicRenderDistanceConfigLimits.MAX_FPS_CEIL),
				DynamicRenderDistanceConfigLimits.MAX_FPS_CEIL);
		this.minRenderDistance = clampToRange(this.minRenderDistance, DynamicRenderDistanceConfigLimits.RENDER_DISTANCE_FLOOR,
				DynamicRenderDistanceConfigLimits.RENDER_DISTANCE_CEIL);
		// maxRenderDistance may equal the minimum but not fall below it: min 10 with max 4 gives
		// max 10, pinning the distance at 10.
		this.maxRenderDistance = clampToRange(this.maxRenderDistance, this.minRenderDistance,
				DynamicRenderDistanceConfigLimits.RENDER_DISTANCE_CEIL);
		this.decreaseStep = clampToRange(this.decreaseStep, DynamicRenderDistanceConfigLimits.STEP_FLOOR, DynamicRenderDistanceConfigLimits.STEP_CEIL);
		this.increaseStep = clampToRange(this.increaseStep, DynamicRenderDistanceConfigLimits.STEP_FLOOR, DynamicRenderDistanceConfigLimits.STEP_CEIL);
		this.checkIntervalSeconds = clampToRange(this.checkIntervalSeconds, DynamicRenderDistanceConfigLimits.CHECK_INTERVAL_FLOOR,
				DynamicRenderDistanceConfigLimits.CHECK_INTERVAL_CEIL);
		this.cooldownSeconds = clampToRange(this.cooldownSeconds, DynamicRenderDistanceConfigLimits.COOLDOWN_FLOOR, DynamicRenderDistanceConfigLimits.COOLDOWN_CEIL);
	}

	private static int clampToRange(int value, int minimum, int maximum) {
		return Math.max(minimum, Math.min(maximum, value));
	}

	private static double clampToRange(double value, double minimum, double maximum) {
		return Math.max(minimum, Math.min(maximum, value));
	}
}
