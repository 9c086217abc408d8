/*
 * Builds the translated HUD lines and holds the margin and line spacing that the renderer lays
 * them out with.
 */
package dev.welvotra.dynamicrenderdistance.client.hud;

import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.Component;

@UtilityClass
public class DynamicRenderDistanceHudText {

    public static final int MARGIN = 4;
    public static final int LINE_HEIGHT = 10;

    public static List<Component> getHudLines(int renderDistance, int fps) {
        // The order here is the drawing order: render distance on top, then FPS.
        return List.of(
                Component.translatable("dynamicrenderdistance.hud.render_distance", renderDistance),
                Component.translatable("dynamicrenderdistance.hud.fps", fps)
        );
    }
}
