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
		this.minFps = clampToRange(this.minFps, 5, 360);
		this.maxFps = clampToRange(this.maxFps, Math.min(this.minFps + 1, 500), 500);
		this.minRenderDistance = clampToRange(this.minRenderDistance, 2, 64);
		this.maxRenderDistance = clampToRange(this.maxRenderDistance, this.minRenderDistance, 64);
		this.decreaseStep = clampToRange(this.decreaseStep, 1, 16);
		this.increaseStep = clampToRange(this.increaseStep, 1, 16);
		this.checkIntervalSeconds = clampToRange(this.checkIntervalSeconds, 1.0, 30.0);
		this.cooldownSeconds = clampToRange(this.cooldownSeconds, 0.0, 60.0);
	}

	private static int clampToRange(int value, int minimum, int maximum) {
		return Math.max(minimum, Math.min(maximum, value));
	}

	private static double clampToRange(double value, double minimum, double maximum) {
		return Math.max(minimum, Math.min(maximum, value));
	}
}
