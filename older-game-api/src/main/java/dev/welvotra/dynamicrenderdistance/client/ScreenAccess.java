/*
 * Thin static wrappers that read the client's current screen field and switch screens through
 * Minecraft.setScreen, keeping that access in one place.
 */
package dev.welvotra.dynamicrenderdistance.client;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

@UtilityClass
public class ScreenAccess {
    public static Screen getCurrentScreen(Minecraft minecraft) {
        return minecraft.screen;
    }

    public static void openScreen(Minecraft minecraft, Screen screen) {
        minecraft.setScreen(screen);
    }
}
