// Stand-in for the game's client (Minecraft): holds the player, world, options, GUI and frame rate.
package net.minecraft.client;

import java.nio.file.Path;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public ClientLevel level;
    public final Options options;
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();
    private int fps = 60;

    /** Starts the game with its folder; the new client is the one {@link #getInstance()} returns. */
    public Minecraft(Path gameDirectory) {
        this.options = new Options(gameDirectory);
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public int getFps() {
        return fps;
    }

    /** The frame rate the game reports from now on. */
    public void setFps(int fps) {
        this.fps = fps;
    }

    public DebugScreenOverlay getDebugOverlay() {
        return debugOverlay;
    }
}
