/*
 * Connects the client controller, HUD renderer and command tree to Architectury's client events.
 * Key mappings go to the key registry, every post-tick runs the controller, every HUD render draws
 * the overlay, and command registration adds one command tree under two root names.
 * registerClientHooks registers new handlers on each call, so it belongs in one-time client setup.
 */
package dev.welvotra.dynamicrenderdistance.client;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.welvotra.dynamicrenderdistance.client.command.DynamicRenderDistanceCommandTree;
import dev.welvotra.dynamicrenderdistance.client.hud.DynamicRenderDistanceHudRenderer;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ArchitecturyClientRegistration {
    public static void registerClientHooks() {
        DynamicRenderDistanceClientController.registerKeyMappings(KeyMappingRegistry::register);
        ClientTickEvent.CLIENT_POST.register(DynamicRenderDistanceClientController::runClientTick);
        ClientGuiEvent.RENDER_HUD.register((guiGraphics, deltaTracker) -> DynamicRenderDistanceHudRenderer.render(guiGraphics));
        ClientCommandRegistrationEvent.EVENT.register((dispatcher, context) -> {
            dispatcher.register(DynamicRenderDistanceCommandTree.createAndGetRootCommand("dynamicrenderdistance"));
            // A second tree is built from the same factory under the short root name drd.
            dispatcher.register(DynamicRenderDistanceCommandTree.createAndGetRootCommand("drd"));
        });
    }
}
