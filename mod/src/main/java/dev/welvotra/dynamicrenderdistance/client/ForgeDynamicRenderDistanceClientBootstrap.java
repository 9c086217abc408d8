/*
 * Wires the client side together. It starts the client runtime with the config store's logger, the
 * game directory and a factory for a config screen with no parent. It then registers the tick,
 * command and key hooks and the HUD layer. Last, it offers Forge a factory so the mod list can
 * open the config screen.
 */
package dev.welvotra.dynamicrenderdistance.client;

import dev.welvotra.dynamicrenderdistance.client.hud.ForgeDynamicRenderDistanceHudOverlay;
import dev.welvotra.dynamicrenderdistance.client.ui.DynamicRenderDistanceConfigScreen;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

@UtilityClass
public class ForgeDynamicRenderDistanceClientBootstrap {
	public static void installClientHooks() {
		DynamicRenderDistanceClientRuntime.initializeClient(
				DynamicRenderDistanceConfigStore.getLogger(),
				FMLPaths.GAMEDIR.get(),
				() -> new DynamicRenderDistanceConfigScreen(null));
		ForgeDynamicRenderDistanceClientRegistration.registerClientHooks();
		ForgeDynamicRenderDistanceHudOverlay.registerHudHook();
		// The supplier is handed to Forge, which calls it when the mod list asks for a config
		// screen, so a new factory object is made each time.
		ModLoadingContext.get().registerExtensionPoint(
				ConfigScreenHandler.ConfigScreenFactory.class,
				() -> new ConfigScreenHandler.ConfigScreenFactory(ForgeDynamicRenderDistanceClientBootstrap::createAndGetConfigScreen));
	}

	/**
	 * Forge supplies both arguments. Only the parent is passed on, so the new screen knows which
	 * screen opened it.
	 */
	private static Screen createAndGetConfigScreen(Minecraft minecraft, Screen parent) {
		return new DynamicRenderDistanceConfigScreen(parent);
	}
}
