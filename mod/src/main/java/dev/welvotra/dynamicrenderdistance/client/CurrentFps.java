package dev.welvotra.dynamicrenderdistance.client;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;

/**
 * Reads the current frame rate from Minecraft.
 */
@UtilityClass
public class CurrentFps {

    /**
     * Returns the current rendering FPS.
     * @param minecraft the Minecraft instance
     */
    public static int getCurrentFps(Minecraft minecraft) {
        // Vanilla reports FPS as a whole number, so fractional frame rates are already lost here.
        return minecraft.getFps();
    }

}
