package dev.welvotra.dynamicrenderdistance.client;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Shows messages to the player through the game's GUI, with or without a player in a world.
 */
@UtilityClass
public class DynamicRenderDistancePlayerMessages {

    /**
     * Shows a message over the hotbar.
     */
    public static void sendActionBar(Component message) {
        // false keeps the text colour steady instead of cycling it.
        Minecraft.getInstance().gui.setOverlayMessage(message, false);
    }

    /**
     * Adds a message to the chat.
     */
    public static void sendChatMessage(Component message) {
        // Adds to the local chat display only; nothing is sent to a server.
        Minecraft.getInstance().gui.getChat().addMessage(message);
    }
}
