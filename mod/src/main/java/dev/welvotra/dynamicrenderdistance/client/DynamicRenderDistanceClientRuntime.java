package dev.welvotra.dynamicrenderdistance.client;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;

import java.nio.file.Path;
import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

import net.minecraft.client.gui.screens.Screen;

import org.slf4j.Logger;

/**
 * Wires together client-side initialization steps such as config loading and controller setup.
 */
@UtilityClass
public class DynamicRenderDistanceClientRuntime {

    /**
     * Config loads before controller setup, so the store is ready before any tick or key press
     * reads it.
     */
    public static void initializeClient(Logger logger, Path gameDirectory, Supplier<Screen> configScreenFactory) {
        // Load the client config.
        DynamicRenderDistanceConfigStore.initializeAndLoad(gameDirectory, logger);

        // Hand the logger and screen factory to the controller.
        DynamicRenderDistanceClientController.initialize(logger, configScreenFactory);
    }
}
