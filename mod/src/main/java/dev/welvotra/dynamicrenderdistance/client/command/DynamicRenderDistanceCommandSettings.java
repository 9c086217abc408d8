package dev.welvotra.dynamicrenderdistance.client.command;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigLimits;

import java.util.List;

import lombok.experimental.UtilityClass;

/**
 * Declares every user-facing command setting, including localized labels and the
 * getter/setter pairs used by command nodes.
 */
@UtilityClass
public class DynamicRenderDistanceCommandSettings {

    /** Boolean toggles exposed through command nodes. */
    public static final List<BooleanCommandSetting> BOOLEAN_SETTINGS = List.of(
        new BooleanCommandSetting(
            "enabled",
            "dynamicrenderdistance.config.enabled",
            config -> config.enabled,
            (config, value) -> config.enabled = value
        ),
        new BooleanCommandSetting(
            "showMessages",
            "dynamicrenderdistance.config.show_messages",
            config -> config.showMessages,
            (config, value) -> config.showMessages = value
        ),
        new BooleanCommandSetting(
            "showHud",
            "dynamicrenderdistance.config.show_hud",
            config -> config.showHud,
            (config, value) -> config.showHud = value
        )
    );

    /** Integer settings, with min/max bounds used by command arguments. */
    public static final List<IntegerCommandSetting> INTEGER_SETTINGS = List.of(
        new IntegerCommandSetting(
            "minFps",
            "dynamicrenderdistance.config.min_fps",
            DynamicRenderDistanceConfigLimits.MIN_FPS_FLOOR,
            DynamicRenderDistanceConfigLimits.MIN_FPS_CEIL,
            config -> config.minFps,
            (config, value) -> config.minFps = value
        ),
        new IntegerCommandSetting(
            "maxFps",
            "dynamicrenderdistance.config.max_fps",
            DynamicRenderDistanceConfigLimits.MIN_FPS_FLOOR + 1,
            DynamicRenderDistanceConfigLimits.MAX_FPS_CEIL,
            config -> config.maxFps,
            (config, value) -> config.maxFps = value
        ),
        new IntegerCommandSetting(
            "minRenderDistance",
            "dynamicrenderdistance.config.min_render_distance",
            DynamicRenderDistanceConfigLimits.RENDER_DISTANCE_FLOOR,
            DynamicRenderDistanceConfigLimits.RENDER_DISTANCE_CEIL,
            config -> config.minRenderDistance,
            (config, value) -> config.minRenderDistance = value
        ),
        new IntegerCommandSetting(
            "maxRenderDistance",
            "dynamicrenderdistance.config.max_render_distance",
            DynamicRenderDistanceConfigLimits.RENDER_DISTANCE_FLOOR,
            DynamicRenderDistanceConfigLimits.RENDER_DISTANCE_CEIL,
            config -> config.maxRenderDistance,
            (config, value) -> config.maxRenderDistance = value
        ),
        new IntegerCommandSetting(
            "decreaseStep",
            "dynamicrenderdistance.config.decrease_step",
            DynamicRenderDistanceConfigLimits.STEP_FLOOR,
            DynamicRenderDistanceConfigLimits.STEP_CEIL,
            config -> config.decreaseStep,
            (config, value) -> config.decreaseStep = value
        ),
        new IntegerCommandSetting(
            "increaseStep",
            "dynamicrenderdistance.config.increase_step",
            DynamicRenderDistanceConfigLimits.STEP_FLOOR,
            DynamicRenderDistanceConfigLimits.STEP_CEIL,
            config -> config.increaseStep,
            (config, value) -> config.increaseStep = value
        )
    );

    /** Floating-point settings exposed through command nodes. */
    public static final List<DoubleCommandSetting> DOUBLE_SETTINGS = List.of(
        new DoubleCommandSetting(
            "checkInterval",
            "dynamicrenderdistance.config.check_interval",
            DynamicRenderDistanceConfigLimits.CHECK_INTERVAL_FLOOR,
            DynamicRenderDistanceConfigLimits.CHECK_INTERVAL_CEIL,
            config -> config.checkIntervalSeconds,
            (config, value) -> config.checkIntervalSeconds = value
        ),
        new DoubleCommandSetting(
            "cooldown",
            "dynamicrenderdistance.config.cooldown",
            DynamicRenderDistanceConfigLimits.COOLDOWN_FLOOR,
            DynamicRenderDistanceConfigLimits.COOLDOWN_CEIL,
            config -> config.cooldownSeconds,
            (config, value) -> config.cooldownSeconds = value
        )
    );
}
