package dev.welvotra.dynamicrenderdistance;

import lombok.experimental.UtilityClass;

/**
 * Lombok's UtilityClass makes this class final with a private constructor, so the constants are
 * only reached statically.
 */
@UtilityClass
public class DynamicRenderDistanceConstants {

    /** Mod ID; also the primary client command name and the mod lookup key for the config screen. */
    public static final String MOD_ID = "dynamicrenderdistance";
    /** Display name for the mod; used in logs. */
    public static final String MOD_NAME = "Dynamic Render Distance";
    /** Short alias for the client command. */
    public static final String COMMAND_ALIAS = "drd";
    /** Path of the HUD layer identifier. */
    public static final String HUD_LAYER_PATH = "hud";
}
