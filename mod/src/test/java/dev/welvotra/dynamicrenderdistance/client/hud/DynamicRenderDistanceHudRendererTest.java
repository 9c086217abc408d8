/*
 * Checks that the HUD draws the render distance and FPS lines. It also checks that those lines are
 * absent after the debug line is played, with showHud off, or after leaving the world.
 */
package dev.welvotra.dynamicrenderdistance.client.hud;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.dynamicrenderdistance.HostSession;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DynamicRenderDistanceHudRendererTest {
    @TempDir
    Path gameFolder;

    @Test
    void hudShowsTheLinesInTheFpsColourUnlessHidden() throws Exception {
        HostSession session = new HostSession("fabric", gameFolder);

        String shown = session.play("join", "/drd showHud true", "fps 20", "wait 0.1", "look");
        // 20 FPS is below the default minimum of 45, so both lines use the below-minimum colour.
        // The second line sits 10 pixels under the first.
        assertTrue(shown.contains("text \"Render distance: 12\" at 4,4 #FFFF5555 shadow"), shown);
        assertTrue(shown.contains("text \"FPS: 20\" at 4,14 #FFFF5555 shadow"), shown);

        assertFalse(session.play("debug", "look").contains("FPS: 20"));
        assertFalse(session.play("debug", "/drd showHud false", "wait 0.1", "look").contains("FPS: 20"));
        assertFalse(session.play("/drd showHud true", "wait 0.1", "leave", "look").contains("FPS: 20"));
    }
}
