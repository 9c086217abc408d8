/*
 * Draws the overlay text in the top-left corner on each HUD render. It reads the controller's last
 * config and returns early when the overlay is hidden. Otherwise every line from the text helper
 * gets one colour, chosen from the current FPS and the config, and the lines are stacked downward.
 */
package dev.welvotra.dynamicrenderdistance.client.hud;

import dev.welvotra.dynamicrenderdistance.client.CurrentFps;
import dev.welvotra.dynamicrenderdistance.client.DynamicRenderDistanceClientController;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

@UtilityClass
public class DynamicRenderDistanceHudRenderer {
    public static void render(GuiGraphics guiGraphics) {
        Minecraft minecraft = Minecraft.getInstance();
        DynamicRenderDistanceConfig config = DynamicRenderDistanceClientController.getLastConfig();

        // Hiding is checked first, so a null config is never passed to the colour lookup.
        if (isHudHidden(minecraft, config)) {
            return;
        }

        int fps = CurrentFps.getCurrentFps(minecraft);
        int renderDistance = minecraft.options.renderDistance().get();
        int color = HudColorPalette.getHudColor(fps, config);

        // Lines start 4 pixels from the top and advance 10 pixels each, so three lines sit at y 4,
        // 14 and 24, all at x 4 with a drop shadow.
        int y = 4;
        for (Component line : DynamicRenderDistanceHudText.getHudLines(renderDistance, fps)) {
            guiGraphics.drawString(minecraft.font, line, 4, y, color, true);
            y += 10;
        }
    }

    /**
     * True when no config is loaded yet, the HUD option is off, there is no player or level, or
     * the debug overlay is open, which keeps the two overlays from overlapping.
     */
    private static boolean isHudHidden(Minecraft minecraft, DynamicRenderDistanceConfig config) {
        return config == null
                || !config.showHud
                || minecraft.player == null
                || minecraft.level == null
                || DebugOverlayVisibility.isDebugScreenShown(minecraft);
    }
}
