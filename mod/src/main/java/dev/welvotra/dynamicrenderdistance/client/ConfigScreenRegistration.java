/*
 * Attaches a parent-to-screen factory to this mod's mod-list entry through Architectury, looking
 * the mod up by its mod ID.
 */
package dev.welvotra.dynamicrenderdistance.client;

import dev.architectury.platform.Platform;
import dev.architectury.platform.client.ConfigurationScreenRegistry;
import dev.welvotra.dynamicrenderdistance.DynamicRenderDistanceConstants;

import java.util.function.Function;

import lombok.experimental.UtilityClass;

import net.minecraft.client.gui.screens.Screen;

/**
 * Registers the config screen factory for the mod's entry in the mod list.
 */
@UtilityClass
public class ConfigScreenRegistration {
    public static void register(Function<Screen, Screen> configScreenFactory) {
        // The method reference adapts the Function into Architectury's factory type and passes the
        // mod list's parent screen through.
        ConfigurationScreenRegistry.register(
                Platform.getMod(DynamicRenderDistanceConstants.MOD_ID),
                configScreenFactory::apply
        );
    }
}
