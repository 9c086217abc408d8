/*
 * Drives the controller through a host session at a steady 20 FPS. It checks that the controller
 * lowers the render distance, writes it to options.txt, and announces the change on the action bar
 * only while messages are on.
 */
package dev.welvotra.dynamicrenderdistance.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.dynamicrenderdistance.HostSession;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DynamicRenderDistanceClientControllerTest {
    @TempDir
    Path gameFolder;

    @Test
    void lowFrameRateLowersTheRenderDistanceSavesTheOptionsAndAnnouncesIt() throws Exception {
        HostSession session = new HostSession("fabric", gameFolder);
        Minecraft minecraft = Minecraft.getInstance();

        // With a 1 s check interval and no cooldown, the first check sees 20 FPS and lowers 12 by
        // two chunks to 10.
        session.play("join", "/drd checkInterval 1", "/drd cooldown 0", "fps 20", "wait 1.5");

        assertEquals(10, minecraft.options.renderDistance().get());
        assertEquals("renderDistance:10\n", Files.readString(gameFolder.resolve("options.txt")));
        assertEquals("Render distance lowered 12 -> 10 (average 20 FPS)", minecraft.gui.getOverlayMessage().getString());

        session.play("/drd showMessages false", "wait 0.5");

        assertEquals(8, minecraft.options.renderDistance().get());
        // The replies to the two earlier commands take indexes 0 and 1. The overlay still shows
        // the first announcement, so the 10 -> 8 drop went unannounced.
        assertEquals("Show messages: OFF", minecraft.gui.getChat().getMessages().get(2).getString());
        assertEquals("Render distance lowered 12 -> 10 (average 20 FPS)", minecraft.gui.getOverlayMessage().getString());
    }
}
