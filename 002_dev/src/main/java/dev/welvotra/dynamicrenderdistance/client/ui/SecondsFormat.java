package dev.welvotra.dynamicrenderdistance.client.ui;

import java.util.Locale;

import lombok.experimental.UtilityClass;

/**
 * Formats second values for translated labels.
 */
@UtilityClass
public class SecondsFormat {

    /**
     * Returns whole seconds without decimals ({@code 5}) and others with one ({@code 2.5}).
     */
    public static String getFormattedSeconds(double seconds) {
        if (seconds == Math.rint(seconds)) {
            return Long.toString((long) seconds);
        }
        return String.format(Locale.ROOT, "%.1f", seconds);
    }
}
