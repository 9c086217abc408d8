/*
 * Presses each of the mod's three keys through a host session and checks the effect. The enable
 * key turns the mod off and the HUD key turns the HUD on, each showing its new state on the action
 * bar and in the stored config. The open key opens the config screen.
 */
package dev.welvotra.dynamicrenderdistance.client.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.dynamicrenderdistance.HostSession;
import dev.welvotra.dynamicrenderdistance.client.DynamicRenderDistanceClientController;
import dev.welvotra.dynamicrenderdistance.client.ui.DynamicRenderDistanceConfigScreen;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DynamicRenderDistanceKeyMappingsTest {
    @TempDir
    Path gameFolder;

    @Test
    void keysToggleTheModAndTheHudAndOpenTheConfigScreen() throws Exception {
        HostSession session = new HostSession("fabric", gameFolder);
        Minecraft minecraft = Minecraft.getInstance();
        session.play("join");

        session.play("key dynamicrenderdistance.key.toggle_enabled");
        assertEquals("Enabled: OFF", minecraft.gui.getOverlayMessage().getString());
        assertFalse(DynamicRenderDistanceConfigStore.getConfigSnapshot().enabled);

        session.play("key dynamicrenderdistance.key.toggle_hud");
        assertEquals("Show HUD: ON", minecraft.gui.getOverlayMessage().getString());
        assertTrue(DynamicRenderDistanceConfigStore.getConfigSnapshot().showHud);

        // The open key's name comes from its bound key. Function keys start at code 290 in the
        // input constants, so F8 is code 297.
        assertEquals("F8", DynamicRenderDistanceClientController.getOpenConfigKeyName().getString());
        session.play("key dynamicrenderdistance.key.open_config");
        assertInstanceOf(DynamicRenderDistanceConfigScreen.class, minecraft.gui.screen());
    }
}
