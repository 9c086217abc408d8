// Stand-in for the game's GUI: the open screen, the action bar over the hotbar, and the chat.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Gui {
    /** The window's size in GUI units. */
    private static final int WIDTH = 480;
    private static final int HEIGHT = 270;

    private final Minecraft minecraft;
    private final ChatComponent chat = new ChatComponent();
    private Screen screen;
    private Component overlayMessage;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Screen screen() {
        return screen;
    }

    /** Opens a screen at the window size; {@code null} closes the open one. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(minecraft, WIDTH, HEIGHT);
        }
        System.out.println("[screen] " + (screen == null ? "closed" : screen.getTitle().getString()));
    }

    /** Shows a message over the hotbar. */
    public void setOverlayMessage(Component message, boolean animateColor) {
        // animateColor is ignored and the message never expires, unlike the game's timed one.
        overlayMessage = message;
        System.out.println("[action bar] " + message.getString());
    }

    public Component getOverlayMessage() {
        return overlayMessage;
    }

    public ChatComponent getChat() {
        return chat;
    }
}
