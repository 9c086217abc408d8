package dev.welvotra.dynamicrenderdistance.client.command;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import java.util.function.ObjIntConsumer;
import java.util.function.ToIntFunction;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Describes one integer config value that can be read, set, bounded, and reported
 * through client commands.
 */
@RequiredArgsConstructor
public final class IntegerCommandSetting {
    @Getter
    private final String name;
    /**
     * Translation key that receives the value as a decimal string in its only argument.
     */
    @Getter
    private final String labelKey;
    /**
     * Minimum and maximum are inclusive bounds for the integer argument type. Only the command
     * branch checks them.
     */
    @Getter
    private final int minimum;
    @Getter
    private final int maximum;
    private final ToIntFunction<DynamicRenderDistanceConfig> getter;
    private final ObjIntConsumer<DynamicRenderDistanceConfig> setter;

    /**
     * Reads this setting from the supplied config snapshot.
     *
     * @param config config snapshot to read
     * @return current integer value
     */
    public int getValue(DynamicRenderDistanceConfig config) {
        return this.getter.applyAsInt(config);
    }

    /**
     * Writes this setting into the supplied mutable config object.
     *
     * @param config config object to mutate
     * @param value new integer value
     */
    public void setValue(DynamicRenderDistanceConfig config, int value) {
        // Writes the value without clamping.
        this.setter.accept(config, value);
    }
}
