/*
 * Walks the advanced screen from the main config screen. It checks the first rows shown, scrolls
 * one notch and then to the end, and edits two settings there. It then confirms that Back returns
 * to the same main screen and that Done stores both edits.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.dynamicrenderdistance.HostSession;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DynamicRenderDistanceAdvancedScreenTest {
    @TempDir
    Path gameFolder;

    @Test
    void advancedScreenScrollsItsRowsAndBackKeepsTheEdits() throws Exception {
        HostSession session = new HostSession("fabric", gameFolder);
        session.play("join", "/drd open", "wait 0.1");
        DynamicRenderDistanceConfigScreen mainScreen = (DynamicRenderDistanceConfigScreen) Minecraft.getInstance().gui.screen();
        session.click("Advanced");

        String frame = session.play("look");
        assertTrue(frame.contains("text \"Frame rate\""), frame);
        assertTrue(frame.contains("IntSliderWidget 60,52 352x20 \"Min FPS: 45\""), frame);
        assertFalse(frame.contains("Show messages"), frame);

        // One notch moves the rows 22 pixels up, so the slider goes from y 52 to 30. The click at
        // 300,32 falls inside the slider's new bounds yet leaves Min FPS at 45, so a click on a
        // row scrolled out of view is dropped.
        session.play("scroll 240 100 -1", "click 300 32");
        assertTrue(session.play("look").contains("IntSliderWidget 60,30 352x20 \"Min FPS: 45\""));

        frame = session.play("scroll 240 100 -10", "look");
        assertTrue(frame.contains("\"Show messages: ON\""), frame);
        assertFalse(frame.contains("Min FPS"), frame);
        session.click("Show messages");
        // Clicking at 0 across presses the slider's left end, its lowest value.
        session.click("Cooldown", 0);
        assertTrue(session.play("look").contains("\"Cooldown: 0s\""));

        session.click("Back");
        assertEquals(mainScreen, Minecraft.getInstance().gui.screen());
        session.click("Done");
        DynamicRenderDistanceConfig stored = DynamicRenderDistanceConfigStore.getConfigSnapshot();
        assertEquals(0.0, stored.cooldownSeconds);
        assertFalse(stored.showMessages);
    }
}
