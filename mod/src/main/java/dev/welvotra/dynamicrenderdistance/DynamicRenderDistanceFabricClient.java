/*
 * Fabric client entry point that starts the mod in a fixed order. It loads the config and hands
 * the controller its logger and screen factory. It then registers the Architectury hooks, then the
 * mod-list config screen, and finally logs a startup line.
 */
package dev.welvotra.dynamicrenderdistance;

import com.mojang.logging.LogUtils;

import dev.architectury.platform.Platform;
import dev.welvotra.dynamicrenderdistance.client.ArchitecturyClientRegistration;
import dev.welvotra.dynamicrenderdistance.client.ConfigScreenRegistration;
import dev.welvotra.dynamicrenderdistance.client.DynamicRenderDistanceClientRuntime;
import dev.welvotra.dynamicrenderdistance.client.ui.DynamicRenderDistanceConfigScreen;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;

public final class DynamicRenderDistanceFabricClient implements ClientModInitializer {
    /** SLF4J logger for the client-only initializer. */
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runtime setup runs first, so the controller's logger and screen factory are already set when
     * the tick and command callbacks are registered.
     */
    @Override
    public void onInitializeClient() {
        // Initialize client lifecycle.
        DynamicRenderDistanceClientRuntime.initializeClient(
                LOGGER,
                Platform.getGameFolder(),
                () -> new DynamicRenderDistanceConfigScreen(null)
        );

        // Register client hooks through Architectury.
        ArchitecturyClientRegistration.registerClientHooks();

        // Register the config screen factory.
        ConfigScreenRegistration.register(DynamicRenderDistanceConfigScreen::new);

        // Log a short startup message.
        LOGGER.info("{} initialized", DynamicRenderDistanceConstants.MOD_NAME);
    }
}
