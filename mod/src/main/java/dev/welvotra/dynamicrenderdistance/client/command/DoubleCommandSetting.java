package dev.welvotra.dynamicrenderdistance.client.command;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import java.util.function.ObjDoubleConsumer;
import java.util.function.ToDoubleFunction;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Describes one floating-point config value that can be read, set, and reported through
 * client commands.
 */
@RequiredArgsConstructor
public final class DoubleCommandSetting {
    @Getter
    private final String name;
    /**
     * Translation key that receives the value, formatted as seconds, as its only argument.
     */
    @Getter
    private final String labelKey;
    /**
     * Minimum and maximum are inclusive bounds handed to Brigadier's argument type, so commands
     * never pass an out-of-range value on.
     */
    @Getter
    private final double minimum;
    @Getter
    private final double maximum;
    private final ToDoubleFunction<DynamicRenderDistanceConfig> getter;
    private final ObjDoubleConsumer<DynamicRenderDistanceConfig> setter;

    /**
     * Reads this setting from the supplied config snapshot.
     *
     * @param config config snapshot to read
     * @return current floating-point value
     */
    public double getValue(DynamicRenderDistanceConfig config) {
        return this.getter.applyAsDouble(config);
    }

    /**
     * Writes this setting into the supplied mutable config object.
     *
     * @param config config object to mutate
     * @param value new floating-point value
     */
    public void setValue(DynamicRenderDistanceConfig config, double value) {
        // No clamping happens here, so callers other than the command branch must check the bounds
        // themselves.
        this.setter.accept(config, value);
    }
}
