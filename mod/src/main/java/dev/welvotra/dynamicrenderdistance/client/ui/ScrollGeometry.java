/*
 * Plain arithmetic for a scrolling list: clamping the scroll offset, deciding whether a scrollbar
 * is needed, and sizing and placing its thumb.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ScrollGeometry {

    public static double getClampedScrollOffset(double offset, int contentHeight, int viewportHeight) {
        // When the content fits in the viewport the maximum is 0, so the offset is pinned to 0.
        double maximum = Math.max(0, contentHeight - viewportHeight);
        return Math.max(0.0D, Math.min(maximum, offset));
    }

    public static boolean isScrollbarNeeded(int contentHeight, int viewportHeight) {
        return contentHeight > viewportHeight;
    }

    public static int getThumbHeight(int trackHeight, int viewportHeight, int contentHeight) {
        if (trackHeight <= 0 || viewportHeight <= 0 || contentHeight <= 0) {
            return 0;
        }

        // The thumb scales with the visible fraction: track 100, viewport 100 and content 400 give
        // 25. A result under MIN_THUMB_HEIGHT is raised to it, then capped at the track height.
        int proportionalHeight = trackHeight * viewportHeight / contentHeight;
        return Math.min(trackHeight, Math.max(ConfigScreenLayoutConstants.MIN_THUMB_HEIGHT, proportionalHeight));
    }

    public static int getThumbTop(int trackTop, int trackHeight, int thumbHeight, double scrollOffset, int contentHeight, int viewportHeight) {
        // Taking the max with 1 avoids a division by zero when the content fits. The fraction is
        // then clamped to 0 through 1, so the thumb stays on the track.
        double scrolledFraction = scrollOffset / Math.max(1.0D, contentHeight - viewportHeight);
        scrolledFraction = Math.max(0.0D, Math.min(1.0D, scrolledFraction));
        return trackTop + (int) ((trackHeight - thumbHeight) * scrolledFraction);
    }
}
