/*
 * One per-second FPS average, stamped with that second's boundary time.
 */
package dev.welvotra.dynamicrenderdistance.logic;

public record FpsSample(long timestampMs, double averageFps) {
}
