/*
 * Adds one HUD layer, named by the mod id and the layer path, whose drawing is handed entirely to
 * the HUD renderer. The delta tracker is ignored.
 */
package dev.welvotra.dynamicrenderdistance.client.hud;

import dev.welvotra.dynamicrenderdistance.DynamicRenderDistanceConstants;

import lombok.experimental.UtilityClass;

import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;

@UtilityClass
public class ForgeDynamicRenderDistanceHudOverlay {
	/**
	 * Built once when the class loads; it is the key Forge uses to tell this layer apart from the
	 * vanilla layers.
	 */
	private static final Identifier HUD_LAYER =
			Identifier.fromNamespaceAndPath(DynamicRenderDistanceConstants.MOD_ID, DynamicRenderDistanceConstants.HUD_LAYER_PATH);

	public static void registerHudHook() {
		AddGuiOverlayLayersEvent.BUS.addListener(ForgeDynamicRenderDistanceHudOverlay::onAddGuiOverlayLayers);
	}

	private static void onAddGuiOverlayLayers(AddGuiOverlayLayersEvent event) {
		// The layer goes into the post-sleep stack and is placed above the chat overlay layer.
		event.getLayeredDraw().addAbove(
				ForgeLayeredDraw.POST_SLEEP_STACK,
				HUD_LAYER,
				ForgeLayeredDraw.CHAT_OVERLAY,
				(guiGraphics, deltaTracker) -> DynamicRenderDistanceHudRenderer.render(guiGraphics));
	}
}
