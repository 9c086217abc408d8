/*
 * Connects the controller, HUD renderer and command tree to Architectury client events. Key
 * mappings are handed over at once. The tick, HUD render and command callbacks run only later,
 * when Architectury fires those events. The HUD lambda drops the frame delta and passes on only
 * the graphics context.
 */
package dev.welvotra.dynamicrenderdistance.client;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.welvotra.dynamicrenderdistance.DynamicRenderDistanceConstants;
import dev.welvotra.dynamicrenderdistance.client.command.DynamicRenderDistanceCommandTree;
import dev.welvotra.dynamicrenderdistance.client.hud.DynamicRenderDistanceHudRenderer;

import lombok.experimental.UtilityClass;

/**
 * Registers client-side callbacks and input bindings with Architectury.
 */
@UtilityClass
public class ArchitecturyClientRegistration {
    public static void registerClientHooks() {
        // Key mappings.
        DynamicRenderDistanceClientController.registerKeyMappings(KeyMappingRegistry::register);

        // Client tick.
        ClientTickEvent.CLIENT_POST.register(DynamicRenderDistanceClientController::runClientTick);

        // HUD render.
        ClientGuiEvent.RENDER_HUD.register((graphics, delta) -> DynamicRenderDistanceHudRenderer.render(graphics));

        // Client commands (both aliases).
        ClientCommandRegistrationEvent.EVENT.register((dispatcher, context) -> {
            // A separate root command is built for each name, so the mod ID and the short alias
            // are each registered as their own root. This is why the tree factory is called twice
            // rather than sharing one result.
            dispatcher.register(DynamicRenderDistanceCommandTree.createAndGetRootCommand(DynamicRenderDistanceConstants.MOD_ID));
            dispatcher.register(DynamicRenderDistanceCommandTree.createAndGetRootCommand(DynamicRenderDistanceConstants.COMMAND_ALIAS));
        });
    }
}
