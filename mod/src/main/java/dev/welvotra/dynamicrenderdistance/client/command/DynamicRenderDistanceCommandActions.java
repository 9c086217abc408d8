package dev.welvotra.dynamicrenderdistance.client.command;

import com.mojang.brigadier.Command;

import dev.welvotra.dynamicrenderdistance.client.DynamicRenderDistanceClientController;
import dev.welvotra.dynamicrenderdistance.client.DynamicRenderDistancePlayerMessages;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;
import dev.welvotra.dynamicrenderdistance.logic.DynamicRenderDistancePreset;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.Component;

/**
 * Executes command actions that open the UI, report state, reload, reset, and apply
 * presets to the shared client runtime.
 */
@UtilityClass
public class DynamicRenderDistanceCommandActions {

    /**
     * Requests the editor UI from a command.
     *
     * @return Brigadier success value
     */
    public static int requestConfigOpen() {
        // The controller's own result is returned instead of SINGLE_SUCCESS. The "opened" message
        // is sent whatever that result is.
        int result = DynamicRenderDistanceClientController.requestConfigOpen();
        DynamicRenderDistancePlayerMessages.sendChatMessage(Component.translatable("dynamicrenderdistance.command.opened"));
        return result;
    }

    /**
     * Sends the current config status as a chat message.
     *
     * @return Brigadier success value
     */
    public static int sendStatus() {
        DynamicRenderDistancePlayerMessages.sendChatMessage(DynamicRenderDistanceStatusText.getStatusComponent());
        return Command.SINGLE_SUCCESS;
    }

    /**
     * Reloads the persisted config and notifies the client controller.
     *
     * @return Brigadier success value
     */
    public static int reloadConfig() {
        DynamicRenderDistanceConfigStore.reloadConfig();
        // Notify only after the reload, so the controller reads the reloaded values rather than
        // the previous ones.
        DynamicRenderDistanceClientController.onConfigChanged();
        DynamicRenderDistancePlayerMessages.sendChatMessage(Component.translatable("dynamicrenderdistance.command.reloaded"));
        return Command.SINGLE_SUCCESS;
    }

    /**
     * Restores and saves the default configuration.
     *
     * @return Brigadier success value
     */
    public static int resetConfig() {
        // Defaults go through saveConfig, so the persisted file is overwritten as well as the
        // in-memory config.
        DynamicRenderDistanceConfigStore.saveConfig(DynamicRenderDistanceConfig.getDefaults());
        DynamicRenderDistanceClientController.onConfigChanged();
        DynamicRenderDistancePlayerMessages.sendChatMessage(Component.translatable("dynamicrenderdistance.command.reset"));
        return Command.SINGLE_SUCCESS;
    }

    /**
     * Applies one built-in preset and sends localized success feedback.
     *
     * @param preset preset to apply
     * @return Brigadier success value
     */
    public static int applyPreset(DynamicRenderDistancePreset preset) {
        // The store must hold the preset values before the controller is told the config changed.
        DynamicRenderDistanceConfigStore.applyPreset(preset);
        DynamicRenderDistanceClientController.onConfigChanged();
        // The preset name is nested as its own translatable component, so it is localized in the
        // client language along with the message.
        DynamicRenderDistancePlayerMessages.sendChatMessage(Component.translatable(
            "dynamicrenderdistance.command.preset_applied",
            Component.translatable(preset.getTranslationKey())
        ));
        return Command.SINGLE_SUCCESS;
    }
}
