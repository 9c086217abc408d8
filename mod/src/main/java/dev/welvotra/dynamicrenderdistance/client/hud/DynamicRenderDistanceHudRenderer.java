/*
 * Draws the mod's HUD text near the top-left corner: the live render distance and FPS, one line
 * under the other, in a single colour picked from the FPS and the config thresholds. Nothing is
 * drawn when there is no config, when showHud is off, when there is no player or level, or while
 * the debug screen is open.
 */
package dev.welvotra.dynamicrenderdistance.client.hud;

import dev.welvotra.dynamicrenderdistance.client.CurrentFps;
import dev.welvotra.dynamicrenderdistance.client.DynamicRenderDistanceClientController;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

@UtilityClass
public class DynamicRenderDistanceHudRenderer {

    public static void render(GuiGraphicsExtractor guiGraphics) {
        Minecraft minecraft = Minecraft.getInstance();
        DynamicRenderDistanceConfig config = DynamicRenderDistanceClientController.getLastConfig();
        // The hide check runs first, so getHudColor never receives a null config.
        if (isHudHidden(minecraft, config)) {
            return;
        }

        int fps = CurrentFps.getCurrentFps(minecraft);
        int renderDistance = minecraft.options.renderDistance().get();

        int color = HudColorPalette.getHudColor(fps, config);
        List<Component> lines = DynamicRenderDistanceHudText.getHudLines(renderDistance, fps);

        // Lines start at MARGIN (x 4, y 4) and each moves down by LINE_HEIGHT, so the FPS line
        // lands at y 14.
        int y = DynamicRenderDistanceHudText.MARGIN;
        for (Component line : lines) {
            guiGraphics.text(minecraft.font, line, DynamicRenderDistanceHudText.MARGIN, y, color, true);
            y += DynamicRenderDistanceHudText.LINE_HEIGHT;
        }
    }

    private static boolean isHudHidden(Minecraft minecraft, DynamicRenderDistanceConfig config) {
        return config == null
                || !config.showHud
                || minecraft.player == null
                || minecraft.level == null
                || DebugOverlayVisibility.isDebugScreenShown(minecraft);
    }
}
