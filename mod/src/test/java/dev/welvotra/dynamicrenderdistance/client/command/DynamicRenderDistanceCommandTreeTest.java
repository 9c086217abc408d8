/*
 * Plays chat commands through a host session and checks each branch of the command tree. The
 * branches are reading and setting a value under both roots, rejecting out-of-range input,
 * reporting status, applying a preset, resetting, reloading from the file and opening the screen.
 * State carries over from line to line, so the order of the steps matters.
 */
package dev.welvotra.dynamicrenderdistance.client.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.dynamicrenderdistance.HostSession;
import dev.welvotra.dynamicrenderdistance.client.ui.DynamicRenderDistanceConfigScreen;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;
import dev.welvotra.dynamicrenderdistance.logic.DynamicRenderDistancePreset;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DynamicRenderDistanceCommandTreeTest {
    @TempDir
    Path gameFolder;

    @Test
    void commandsReadSetReportApplyResetReloadAndOpen() throws Exception {
        HostSession session = new HostSession("fabric", gameFolder);
        session.play("join");

        assertTrue(session.play("/drd minFps").contains("[chat] Min FPS: 45"));
        assertTrue(session.play("/dynamicrenderdistance minFps 30").contains("[chat] Min FPS: 30"));
        // 360 is the ceiling for Min FPS. The rejection comes back as a red chat line and leaves
        // the value at 30, as the status line below shows.
        assertTrue(session.play("/drd minFps 400").contains("[chat, red] Integer must not be more than 360, found 400"));
        // Seconds keep their decimals in replies: 2.96 and 2.5 print as stored, not rounded.
        assertTrue(session.play("/drd cooldown 2.96").contains("[chat] Cooldown: 2.96s"));
        assertTrue(session.play("/drd cooldown 2.5").contains("[chat] Cooldown: 2.5s"));
        assertTrue(session.play("/drd enabled false").contains("[chat] Enabled: OFF"));
        // The status line reflects each earlier edit: Min FPS 30, cooldown 2.5s and the mod
        // switched off.
        assertTrue(session.play("/drd status").contains(
                "[chat] Dynamic Render Distance OFF | FPS 30-75 | distance 6-32 chunks | steps -2/+1 | check every 5s | cooldown 2.5s"));
        // Setting a value through a command also writes it to the config file.
        assertTrue(Files.readString(gameFolder.resolve("config/dynamicrenderdistance.json")).contains("\"minFps\": 30"));

        assertTrue(session.play("/drd preset performance").contains("[chat] Preset applied: Performance"));
        assertTrue(DynamicRenderDistancePreset.PERFORMANCE.matches(DynamicRenderDistanceConfigStore.getConfigSnapshot()));
        session.play("/drd reset");
        assertEquals(45, DynamicRenderDistanceConfigStore.getConfigSnapshot().minFps);
        // Editing the file by hand and then reloading shows that reload reads the file rather than
        // keeping the settings in memory.
        Files.writeString(gameFolder.resolve("config/dynamicrenderdistance.json"), "{\"minFps\": 50}");
        assertTrue(session.play("/drd reload").contains("[chat] Settings reloaded from the config file"));
        assertEquals(50, DynamicRenderDistanceConfigStore.getConfigSnapshot().minFps);

        session.play("/drd open", "wait 0.1");
        Screen opened = Minecraft.getInstance().gui.screen();
        assertInstanceOf(DynamicRenderDistanceConfigScreen.class, opened);
        session.play("/drd", "wait 0.1");
        assertSame(opened, Minecraft.getInstance().gui.screen());
        session.play("esc", "wait 0.1");
        assertInstanceOf(DynamicRenderDistanceConfigScreen.class, Minecraft.getInstance().gui.screen());
    }
}
