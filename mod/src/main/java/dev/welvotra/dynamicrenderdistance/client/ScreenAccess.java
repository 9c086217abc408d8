/*
 * Thin wrappers that read and replace the screen held by minecraft.gui. The controller treats a
 * null current screen as meaning no screen is open.
 */
package dev.welvotra.dynamicrenderdistance.client;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/**
 * Reads and sets the current screen through {@code minecraft.gui}.
 */
@UtilityClass
public class ScreenAccess {
    public static Screen getCurrentScreen(Minecraft minecraft) {
        return minecraft.gui.screen();
    }

    public static void openScreen(Minecraft minecraft, Screen screen) {
        minecraft.gui.setScreen(screen);
    }
}
