package dev.welvotra.dynamicrenderdistance.client.ui;

import lombok.experimental.UtilityClass;

/**
 * Formats second values for translated labels.
 */
@UtilityClass
public class SecondsFormat {

    /**
     * Returns whole seconds without decimals ({@code 5}) and others as they are stored ({@code 2.25}).
     */
    public static String getFormattedSeconds(double seconds) {
        // NaN never equals itself, so it falls through to Double.toString.
        if (seconds == Math.rint(seconds)) {
            return Long.toString((long) seconds);
        }
        return Double.toString(seconds);
    }
}
