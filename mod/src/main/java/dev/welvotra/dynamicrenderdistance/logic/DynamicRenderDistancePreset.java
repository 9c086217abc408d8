/*
 * Named bundles of the eight numeric settings; the enabled, message and HUD toggles are left
 * untouched. applyTo overwrites those eight fields on a config and clamps it, and matches compares
 * all eight exactly so a caller can tell which preset, if any, a config currently equals. Every
 * preset value lies within the limits, so clamping changes nothing and a config just given a
 * preset matches it.
 */
package dev.welvotra.dynamicrenderdistance.logic;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
public enum DynamicRenderDistancePreset {
	/**
	 * Arguments are id, min and max FPS, min and max render distance, decrease and increase step,
	 * check interval and cooldown seconds. BALANCED equals the config defaults, so a fresh config
	 * matches it.
	 */
	QUALITY("quality", 30, 55, 12, 32, 1, 2, 4.0, 8.0),
	BALANCED("balanced", 45, 75, 6, 32, 2, 1, 5.0, 10.0),
	PERFORMANCE("performance", 60, 100, 4, 12, 3, 1, 3.0, 6.0);

	@Getter
	String id;
	int minFps;
	int maxFps;
	int minRenderDistance;
	int maxRenderDistance;
	int decreaseStep;
	int increaseStep;
	double checkIntervalSeconds;
	double cooldownSeconds;

	DynamicRenderDistancePreset(String id, int minFps, int maxFps, int minRenderDistance, int maxRenderDistance,
			int decreaseStep, int increaseStep, double checkIntervalSeconds, double cooldownSeconds) {
		this.id = id;
		this.minFps = minFps;
		this.maxFps = maxFps;
		this.minRenderDistance = minRenderDistance;
		this.maxRenderDistance = maxRenderDistance;
		this.decreaseStep = decreaseStep;
		this.increaseStep = increaseStep;
		this.checkIntervalSeconds = checkIntervalSeconds;
		this.cooldownSeconds = cooldownSeconds;
	}

	/**
	 * Returns null as soon as one value differs from every preset, for example minFps 46 with
	 * otherwise balanced settings.
	 */
	public static DynamicRenderDistancePreset getMatchingPresetOrNull(DynamicRenderDistanceConfig config) {
		for (DynamicRenderDistancePreset preset : values()) {
			if (preset.matches(config)) {
				return preset;
			}
		}
		return null;
	}

	/**
	 * For QUALITY this gives dynamicrenderdistance.preset.quality.
	 */
	public String getTranslationKey() {
		return "dynamicrenderdistance.preset." + id;
	}

	public boolean matches(DynamicRenderDistanceConfig config) {
		// Doubles must be exactly equal: a check interval of 5.0001 does not match 5.0.
		return config.minFps == minFps
				&& config.maxFps == maxFps
				&& config.minRenderDistance == minRenderDistance
				&& config.maxRenderDistance == maxRenderDistance
				&& config.decreaseStep == decreaseStep
				&& config.increaseStep == increaseStep
				&& Double.compare(config.checkIntervalSeconds, checkIntervalSeconds) == 0
				&& Double.compare(config.cooldownSeconds, cooldownSeconds) == 0;
	}

	public void applyTo(DynamicRenderDistanceConfig config) {
		config.minFps = minFps;
		config.maxFps = maxFps;
		config.minRenderDistance = minRenderDistance;
		config.maxRenderDistance = maxRenderDistance;
		config.decreaseStep = decreaseStep;
		config.increaseStep = increaseStep;
		config.checkIntervalSeconds = checkIntervalSeconds;
		config.cooldownSeconds = cooldownSeconds;
		config.clampToValidValues();
	}
}
