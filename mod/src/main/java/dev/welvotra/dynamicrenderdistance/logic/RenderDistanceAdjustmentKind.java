/*
 * Cause of a change: FPS below min, above max, or distance out of range.
 */
package dev.welvotra.dynamicrenderdistance.logic;

public enum RenderDistanceAdjustmentKind {
	INCREASE,
	DECREASE,
	CLAMP
}
