/*
 * Client-only NeoForge entry point whose constructor sets up the client runtime, client hooks and
 * the config screen factory, in that order.
 */
package dev.welvotra.dynamicrenderdistance;

import dev.architectury.platform.Platform;
import dev.welvotra.dynamicrenderdistance.client.ArchitecturyClientRegistration;
import dev.welvotra.dynamicrenderdistance.client.DynamicRenderDistanceClientRuntime;
import dev.welvotra.dynamicrenderdistance.client.ui.DynamicRenderDistanceConfigScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Setting dist to CLIENT stops this class from loading on a dedicated server, so the client-only
 * classes it uses are never touched there.
 */
@Mod(value = DynamicRenderDistanceConstants.MOD_ID, dist = Dist.CLIENT)
public final class DynamicRenderDistanceClient {
    public DynamicRenderDistanceClient(ModContainer container) {
        // The supplier builds the config screen with a null parent, unlike the factory below,
        // which passes along the screen it is given.
        DynamicRenderDistanceClientRuntime.initializeClient(
                DynamicRenderDistance.LOGGER,
                Platform.getGameFolder(),
                () -> new DynamicRenderDistanceConfigScreen(null));
        ArchitecturyClientRegistration.registerClientHooks();
        // NeoForge asks this factory for a config screen and supplies the parent screen to return
        // to.
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (minecraft, parent) -> new DynamicRenderDistanceConfigScreen(parent));
    }
}
