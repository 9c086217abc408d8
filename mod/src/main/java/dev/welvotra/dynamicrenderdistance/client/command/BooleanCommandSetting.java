package dev.welvotra.dynamicrenderdistance.client.command;

import dev.welvotra.dynamicrenderdistance.config.ConfigBooleanSetter;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import java.util.function.Predicate;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Describes one boolean config value that can be read, set, and reported through
 * client commands.
 */
@RequiredArgsConstructor
public final class BooleanCommandSetting {
    /**
     * Used directly as the literal subcommand name under the root command, so it must differ from
     * the fixed literals such as "open" or "status".
     */
    @Getter
    private final String name;
    /**
     * Translation key shown as the option label beside the on/off state.
     */
    @Getter
    private final String labelKey;
    /**
     * Reads the value from a config snapshot; the setter below writes into the mutable config
     * passed to a store mutation.
     */
    private final Predicate<DynamicRenderDistanceConfig> getter;
    private final ConfigBooleanSetter setter;

    /**
     * Reads this setting from the supplied config snapshot.
     *
     * @param config config snapshot to read
     * @return current boolean value
     */
    public boolean getValue(DynamicRenderDistanceConfig config) {
        return this.getter.test(config);
    }

    /**
     * Writes this setting into the supplied mutable config object.
     *
     * @param config config object to mutate
     * @param value new boolean value
     */
    public void setValue(DynamicRenderDistanceConfig config, boolean value) {
        this.setter.accept(config, value);
    }
}
