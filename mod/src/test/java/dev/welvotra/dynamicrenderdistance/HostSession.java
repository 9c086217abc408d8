package dev.welvotra.dynamicrenderdistance;

import host.HostExample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;

/**
 * Starts the mod on the host example as a loader does, and plays game session lines.
 */
public final class HostSession {
    private final HostExample host;

    public HostSession(String loader, Path gameFolder) throws Exception {
        host = new HostExample(loader, gameFolder);
    }

    /**
     * Plays the lines and returns what they printed.
     */
    public String play(String... lines) throws InterruptedException {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush sends every print straight into the buffer before it is read.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                host.execute(line);
            }
        } finally {
            // This is restored in finally, so a failing line never leaves System.out captured.
            System.setOut(console);
        }
        // Echoes the captured text to the real console so it still appears in test logs.
        console.print(printed.toString(StandardCharsets.UTF_8));
        return printed.toString(StandardCharsets.UTF_8);
    }

    /**
     * Clicks the open screen's widget whose label starts with the given text, {@code across} of the way along it.
     */
    public String click(String label, double across) throws InterruptedException {
        // Takes the first visible child whose label starts with the text, and throws if none
        // matches. Every child must be an AbstractWidget, or the cast throws.
        AbstractWidget widget = Minecraft.getInstance().gui.screen().children().stream()
                .map(AbstractWidget.class::cast)
                .filter(candidate -> candidate.visible && candidate.getMessage().getString().startsWith(label))
                .findFirst().orElseThrow();
        // For example, x 60 with width 352 and across 0 clicks x 60, the left end. Height 20 gives
        // y + 10, the vertical middle.
        return play("click " + (widget.getX() + widget.getWidth() * across) + " " + (widget.getY() + widget.getHeight() / 2));
    }

    public String click(String label) throws InterruptedException {
        // Clicks the horizontal middle.
        return click(label, 0.5);
    }
}
