package dev.welvotra.dynamicrenderdistance.client.command;

import dev.welvotra.dynamicrenderdistance.client.ui.SecondsFormat;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.Component;

/**
 * Formats the current config values as localized status text for commands.
 */
@UtilityClass
public class DynamicRenderDistanceStatusText {

    /**
     * Builds the localized status component shown by commands.
     *
     * @return translated status component
     */
    public static Component getStatusComponent() {
        // Takes one snapshot, so all reported values come from the same config state.
        DynamicRenderDistanceConfig snapshot = DynamicRenderDistanceConfigStore.getConfigSnapshot();
        // Argument order must match the placeholders in the status translation: enabled, min and
        // max FPS, min and max render distance, decrease and increase step, check interval,
        // cooldown.
        return Component.translatable(
            "dynamicrenderdistance.command.status",
            getOnOffLabel(snapshot.enabled),
            snapshot.minFps,
            snapshot.maxFps,
            snapshot.minRenderDistance,
            snapshot.maxRenderDistance,
            snapshot.decreaseStep,
            snapshot.increaseStep,
            SecondsFormat.getFormattedSeconds(snapshot.checkIntervalSeconds),
            SecondsFormat.getFormattedSeconds(snapshot.cooldownSeconds)
        );
    }

    /**
     * Localizes a boolean feature state for status lines.
     *
     * @param value state to translate
     * @return translated on/off component
     */
    public static Component getOnOffLabel(boolean value) {
        // Returns a translated component rather than a literal "on" or "off", so the text follows
        // the client language.
        return Component.translatable(value
            ? "dynamicrenderdistance.value.on"
            : "dynamicrenderdistance.value.off");
    }
}
