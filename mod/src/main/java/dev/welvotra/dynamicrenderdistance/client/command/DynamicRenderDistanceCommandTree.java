/*
 * Assembles the client command tree: the bare root and its open child both request the config
 * editor, fixed literals handle status, reload, reset and presets, and the setting lists add one
 * literal branch per declared setting. Each branch hands off to the action or setting-command
 * helpers, which own all config writes and chat feedback.
 */
package dev.welvotra.dynamicrenderdistance.client.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.welvotra.dynamicrenderdistance.logic.DynamicRenderDistancePreset;

import lombok.experimental.UtilityClass;

/**
 * Builds the root Brigadier tree by wiring literal nodes to settings,
 * status output, and preset actions.
 */
@UtilityClass
public class DynamicRenderDistanceCommandTree {

    /**
     * Creates and returns a root command with all subcommands configured.
     *
     * @param rootLiteral root command name to use
     * @return configured root Brigadier literal node
     */
    public static <S> LiteralArgumentBuilder<S> createAndGetRootCommand(String rootLiteral) {
        // The generic source type is never inspected, so the same tree can be registered under any
        // command source type; running the root with no subcommand behaves exactly like open.
        LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.<S>literal(rootLiteral)
            .executes(context -> DynamicRenderDistanceCommandActions.requestConfigOpen())
            .then(LiteralArgumentBuilder.<S>literal("open")
                .executes(context -> DynamicRenderDistanceCommandActions.requestConfigOpen()))
            .then(LiteralArgumentBuilder.<S>literal("status")
                .executes(context -> DynamicRenderDistanceCommandActions.sendStatus()))
            .then(LiteralArgumentBuilder.<S>literal("reload")
                .executes(context -> DynamicRenderDistanceCommandActions.reloadConfig()))
            .then(LiteralArgumentBuilder.<S>literal("reset")
                .executes(context -> DynamicRenderDistanceCommandActions.resetConfig()))
            .then(createAndGetPresetCommand());

        // Branches are added in list order, so adding a descriptor to one of the declared setting
        // lists is enough to expose it here.
        for (BooleanCommandSetting setting : DynamicRenderDistanceCommandSettings.BOOLEAN_SETTINGS)
            root.then(DynamicRenderDistanceSettingCommands.createAndGetBooleanCommand(setting));

        for (IntegerCommandSetting setting : DynamicRenderDistanceCommandSettings.INTEGER_SETTINGS)
            root.then(DynamicRenderDistanceSettingCommands.createAndGetIntegerCommand(setting));

        for (DoubleCommandSetting setting : DynamicRenderDistanceCommandSettings.DOUBLE_SETTINGS)
            root.then(DynamicRenderDistanceSettingCommands.createAndGetDoubleCommand(setting));

        return root;
    }

    private static <S> LiteralArgumentBuilder<S> createAndGetPresetCommand() {
        LiteralArgumentBuilder<S> presetRoot = LiteralArgumentBuilder.<S>literal("preset");

        // Each iteration's preset variable is captured by its own lambda, so every literal applies
        // the preset whose id it was registered under.
        for (DynamicRenderDistancePreset preset : DynamicRenderDistancePreset.values())
            presetRoot.then(
                LiteralArgumentBuilder.<S>literal(preset.getId())
                    .executes(context -> DynamicRenderDistanceCommandActions.applyPreset(preset))
            );

        return presetRoot;
    }
}
