/*
 * Checks scroll offset clamping and scrollbar thumb size and position with worked numbers.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ScrollGeometryTest {

    @Test
    void offsetStaysBetweenTheTopAndTheLastFullView() {
        assertEquals(0.0, ScrollGeometry.getClampedScrollOffset(-30, 300, 200));
        // With 300 of content in a 200 view, the furthest offset is 300 - 200 = 100. Content
        // shorter than the view allows only 0.
        assertEquals(100.0, ScrollGeometry.getClampedScrollOffset(150, 300, 200));
        assertEquals(0.0, ScrollGeometry.getClampedScrollOffset(50, 150, 200));
        assertFalse(ScrollGeometry.isScrollbarNeeded(200, 200));
        assertTrue(ScrollGeometry.isScrollbarNeeded(201, 200));
    }

    @Test
    void thumbIsProportionalWithAFloorAndReachesTheTrackEnd() {
        assertEquals(100, ScrollGeometry.getThumbHeight(200, 100, 200));
        assertEquals(20, ScrollGeometry.getThumbHeight(200, 10, 1000));
        assertEquals(10, ScrollGeometry.getThumbTop(10, 200, 100, 0, 200, 100));
        // At the largest offset, 100, the thumb top is 10 + 200 - 100 = 110, so the thumb's bottom
        // meets the track end.
        assertEquals(110, ScrollGeometry.getThumbTop(10, 200, 100, 100, 200, 100));
    }
}
