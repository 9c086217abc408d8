/*
 * Inclusive bounds used by clampToValidValues. maxFps has no floor of its own because it is
 * floored at minFps + 1 instead, and a cooldown floor of 0 allows no cooldown at all.
 */
package dev.welvotra.dynamicrenderdistance.config;

import lombok.experimental.UtilityClass;

@UtilityClass
public class DynamicRenderDistanceConfigLimits {
	public static final int MIN_FPS_FLOOR = 5;
	public static final int MIN_FPS_CEIL = 360;
	public static final int MAX_FPS_CEIL = 500;
	public static final int RENDER_DISTANCE_FLOOR = 2;
	public static final int RENDER_DISTANCE_CEIL = 64;
	public static final int STEP_FLOOR = 1;
	public static final int STEP_CEIL = 16;
	public static final double CHECK_INTERVAL_FLOOR = 1.0;
	public static final double CHECK_INTERVAL_CEIL = 30.0;
	public static final double COOLDOWN_FLOOR = 0.0;
	public static final double COOLDOWN_CEIL = 60.0;
}
