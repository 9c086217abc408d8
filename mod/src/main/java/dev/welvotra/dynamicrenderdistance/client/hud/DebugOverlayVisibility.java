/*
 * Reports whether the game's debug screen is showing, so the HUD can hide while it is.
 */
package dev.welvotra.dynamicrenderdistance.client.hud;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;

@UtilityClass
public class DebugOverlayVisibility {

    public static boolean isDebugScreenShown(Minecraft minecraft) {
        return minecraft.getDebugOverlay().showDebugScreen();
    }
}
