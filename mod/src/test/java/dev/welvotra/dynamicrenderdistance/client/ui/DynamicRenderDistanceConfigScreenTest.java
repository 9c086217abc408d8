/*
 * Checks that the config screen edits a copy of the settings. Cancel closes it and leaves the
 * stored Balanced, enabled config as it was, while Done saves the chosen preset. Between those
 * steps the test reads the drawn frame for the preset label, the selection ring, the summary and
 * the key hint.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.dynamicrenderdistance.HostSession;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;
import dev.welvotra.dynamicrenderdistance.logic.DynamicRenderDistancePreset;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DynamicRenderDistanceConfigScreenTest {
    @TempDir
    Path gameFolder;

    @Test
    void screenEditsACopyThatDoneSavesAndCancelDrops() throws Exception {
        HostSession session = new HostSession("fabric", gameFolder);
        session.play("join", "/drd open", "wait 0.1");

        String frame = session.play("look");
        assertTrue(frame.contains("text \"Balanced\" at"), frame);
        // This fill is a one-pixel strip of the selection ring around the Balanced button. After
        // Performance is chosen, the same strip moves 302 - 180 = 122 pixels right.
        assertTrue(frame.contains("fill 180,129 to 299,130 #FF57C8E4"), frame);
        assertTrue(frame.contains("text \"Keeps 45-75 FPS within 6-32 chunks\""), frame);
        assertTrue(frame.contains("text \"Press F8 in game to open this screen\""), frame);

        session.click("Enabled");
        assertTrue(session.click("Performance").contains("[action bar] Preset selected: Performance (Done saves it)"));
        frame = session.play("look");
        assertTrue(frame.contains("Button 60,49 360x20 \"Enabled: OFF\""), frame);
        assertTrue(frame.contains("fill 302,129 to 421,130 #FF57C8E4"), frame);
        // With Enabled off, the summary line switches to the paused text.
        assertTrue(frame.contains("text \"Paused: the render distance stays as it is\""), frame);
        session.click("Cancel");
        assertNull(Minecraft.getInstance().gui.screen());
        DynamicRenderDistanceConfig stored = DynamicRenderDistanceConfigStore.getConfigSnapshot();
        assertTrue(stored.enabled && DynamicRenderDistancePreset.BALANCED.matches(stored));

        session.play("/drd", "wait 0.1");
        session.click("Enabled");
        // Reset turns Enabled back on within the screen, before anything is saved.
        session.click("Reset");
        assertTrue(session.play("look").contains("\"Enabled: ON\""));
        session.click("Quality");
        // Only Done writes the stored config, which must then match Quality.
        assertTrue(session.click("Done").contains("[action bar] Settings saved"));
        assertNull(Minecraft.getInstance().gui.screen());
        assertTrue(DynamicRenderDistancePreset.QUALITY.matches(DynamicRenderDistanceConfigStore.getConfigSnapshot()));
    }
}
