/*
 * Checks, once for each loader a subclass names, that starting the mod through a host session
 * wires every hook. Starting must write the config file and register exactly three key mappings in
 * a fixed order. Played lines must then get a chat reply, a drawn HUD line and the config screen
 * opened from the mod list. Each subclass supplies only the loader name, and the test body is
 * shared.
 */
package dev.welvotra.dynamicrenderdistance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.dynamicrenderdistance.client.ui.DynamicRenderDistanceConfigScreen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each loader's start wires the config, ticks, commands, keys, HUD and the mod list's config screen.
 */
abstract class LoaderStartTest {
    @TempDir
    Path gameFolder;

    abstract String getLoader();

    @Test
    void startWiresEveryHook() throws Exception {
        HostSession session = new HostSession(getLoader(), gameFolder);
        // Building the session alone must create the config file, before any line is played.
        assertTrue(Files.exists(gameFolder.resolve("config/dynamicrenderdistance.json")));
        assertEquals(List.of("dynamicrenderdistance.key.open_config", "dynamicrenderdistance.key.toggle_enabled",
                        "dynamicrenderdistance.key.toggle_hud"),
                Minecraft.getInstance().options.keyMappings.stream().map(KeyMapping::getName).toList());

        String printed = session.play("join", "/dynamicrenderdistance showHud true", "wait 0.1", "look", "mods");

        assertTrue(printed.contains("[chat] Show HUD: ON"), printed);
        assertTrue(printed.contains("text \"Render distance: 12\""), printed);
        assertInstanceOf(DynamicRenderDistanceConfigScreen.class, Minecraft.getInstance().gui.screen());
    }
}
