/*
 * Engine result: old and new distance, the FPS used, and why.
 */
package dev.welvotra.dynamicrenderdistance.logic;

public record RenderDistanceAdjustment(int previousDistance, int updatedDistance, double averageFps, RenderDistanceAdjustmentKind kind) {
}
