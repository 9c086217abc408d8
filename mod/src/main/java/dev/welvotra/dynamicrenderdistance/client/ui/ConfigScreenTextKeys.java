/*
 * Picks the translation keys for the config screen hint and the preset labels, switching to
 * shorter variants when the layout is compact.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ConfigScreenTextKeys {

    private static final String HINT = "dynamicrenderdistance.config.hint";
    private static final String COMPACT_HINT = "dynamicrenderdistance.config.hint_compact";
    private static final String COMPACT_PRESET_SUFFIX = ".short";

    public static String getHint(boolean compact) {
        return compact ? COMPACT_HINT : HINT;
    }

    public static String getPreset(String regularKey, boolean compact) {
        // In compact mode the key gets ".short" appended, so a regular key k becomes k.short.
        return compact ? regularKey + COMPACT_PRESET_SUFFIX : regularKey;
    }
}
