/*
 * Turns each setting descriptor into a literal branch with two forms: the bare literal echoes the
 * stored value, and the literal followed by a value argument writes that value and then echoes it.
 * Writes go through storeValue, which changes the shared config store and then notifies the client
 * controller. The echo helpers always read back from a fresh store snapshot and format the value
 * by its type.
 */
package dev.welvotra.dynamicrenderdistance.client.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import dev.welvotra.dynamicrenderdistance.client.DynamicRenderDistanceClientController;
import dev.welvotra.dynamicrenderdistance.client.DynamicRenderDistancePlayerMessages;
import dev.welvotra.dynamicrenderdistance.client.ui.SecondsFormat;
import dev.welvotra.dynamicrenderdistance.config.ConfigMutation;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Converts declarative command-setting descriptors into Brigadier branches that can
 * read, write, validate, persist, and echo one setting.
 */
@UtilityClass
public class DynamicRenderDistanceSettingCommands {

    /**
     * The same constant registers the argument and reads it back in each executor, so both uses
     * must match or the lookup fails at run time.
     */
    private static final String VALUE_ARGUMENT = "value";

    /**
     * Creates and returns a command branch for a boolean config value.
     *
     * @param setting descriptor to expose as a literal command
     * @return configured Brigadier branch
     */
    public static <S> LiteralArgumentBuilder<S> createAndGetBooleanCommand(BooleanCommandSetting setting) {
        return LiteralArgumentBuilder.<S>literal(setting.getName())
            .executes(context -> sendStoredBoolean(setting))
            .then(RequiredArgumentBuilder.<S, Boolean>argument(VALUE_ARGUMENT, BoolArgumentType.bool())
                .executes(context -> {
                    boolean value = BoolArgumentType.getBool(context, VALUE_ARGUMENT);
                    // The parsed value is captured in a mutation lambda, so the store decides
                    // which config object receives it.
                    storeValue(config -> setting.setValue(config, value));
                    // The echo reads the stored snapshot instead of the parsed value, so the
                    // message shows whatever the store holds after the mutation.
                    return sendStoredBoolean(setting);
                }));
    }

    /**
     * Creates and returns a command branch for a bounded integer config value.
     *
     * @param setting descriptor to expose as a literal command
     * @return configured Brigadier branch
     */
    public static <S> LiteralArgumentBuilder<S> createAndGetIntegerCommand(IntegerCommandSetting setting) {
        // Bounds come from the descriptor, so Brigadier rejects out-of-range input while parsing
        // and the executor never sees it; for example, maxFps accepts nothing below MIN_FPS_FLOOR
        // + 1.
        IntegerArgumentType valueType = IntegerArgumentType.integer(setting.getMinimum(), setting.getMaximum());
        return LiteralArgumentBuilder.<S>literal(setting.getName())
            .executes(context -> sendStoredInteger(setting))
            .then(RequiredArgumentBuilder.<S, Integer>argument(VALUE_ARGUMENT, valueType)
                .executes(context -> {
                    int value = IntegerArgumentType.getInteger(context, VALUE_ARGUMENT);
                    storeValue(config -> setting.setValue(config, value));
                    return sendStoredInteger(setting);
                }));
    }

    /**
     * Creates and returns a command branch for a bounded floating-point config value.
     *
     * @param setting descriptor to expose as a literal command
     * @return configured Brigadier branch
     */
    public static <S> LiteralArgumentBuilder<S> createAndGetDoubleCommand(DoubleCommandSetting setting) {
        // Doubles get the same parse-time range check, using the descriptor's minimum and maximum.
        DoubleArgumentType valueType = DoubleArgumentType.doubleArg(setting.getMinimum(), setting.getMaximum());
        return LiteralArgumentBuilder.<S>literal(setting.getName())
            .executes(context -> sendStoredDouble(setting))
            .then(RequiredArgumentBuilder.<S, Double>argument(VALUE_ARGUMENT, valueType)
                .executes(context -> {
                    double value = DoubleArgumentType.getDouble(context, VALUE_ARGUMENT);
                    storeValue(config -> setting.setValue(config, value));
                    return sendStoredDouble(setting);
                }));
    }

    /**
     * The config is changed first so that the controller's change notification sees the new value.
     */
    private static void storeValue(ConfigMutation mutation) {
        DynamicRenderDistanceConfigStore.mutateConfig(mutation);
        DynamicRenderDistanceClientController.onConfigChanged();
    }

    /**
     * Uses the vanilla option-status format, which pairs the translated label with an on/off
     * state.
     */
    private static int sendStoredBoolean(BooleanCommandSetting setting) {
        boolean storedValue = setting.getValue(DynamicRenderDistanceConfigStore.getConfigSnapshot());
        DynamicRenderDistancePlayerMessages.sendChatMessage(
            CommonComponents.optionStatus(Component.translatable(setting.getLabelKey()), storedValue)
        );
        return Command.SINGLE_SUCCESS;
    }

    /**
     * The integer is passed as a string argument to the setting's translation key, which supplies
     * the surrounding text.
     */
    private static int sendStoredInteger(IntegerCommandSetting setting) {
        int storedValue = setting.getValue(DynamicRenderDistanceConfigStore.getConfigSnapshot());
        DynamicRenderDistancePlayerMessages.sendChatMessage(
            Component.translatable(setting.getLabelKey(), Integer.toString(storedValue))
        );
        return Command.SINGLE_SUCCESS;
    }

    /**
     * Doubles are formatted as seconds, which fits the declared double settings, since both are
     * durations.
     */
    private static int sendStoredDouble(DoubleCommandSetting setting) {
        double storedValue = setting.getValue(DynamicRenderDistanceConfigStore.getConfigSnapshot());
        DynamicRenderDistancePlayerMessages.sendChatMessage(
            Component.translatable(setting.getLabelKey(), SecondsFormat.getFormattedSeconds(storedValue))
        );
        // Every echo reports one success to Brigadier, including the echo that follows a write.
        return Command.SINGLE_SUCCESS;
    }
}
