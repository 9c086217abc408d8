// Stand-in for the game's renderer front end: prints each thing drawn instead of drawing it,
// leaving out what falls outside the scissor area.
package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private static final int TEXT_HEIGHT = 9;

    private final PrintStream out;
    private int[] scissor;

    public GuiGraphicsExtractor(PrintStream out) {
        this.out = out;
    }

    public void fill(int left, int top, int right, int bottom, int color) {
        print(left, top, right, bottom, String.format("fill %d,%d to %d,%d %s", left, top, right, bottom, hex(color)));
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        String line = String.format("text \"%s\" at %d,%d %s", text.getString(), x, y, hex(color));
        print(x, y, x + font.width(text), y + TEXT_HEIGHT, shadow ? line + " shadow" : line);
    }

    public void text(Font font, Component text, int x, int y, int color) {
        text(font, text, x, y, color, true);
    }

    public void centeredText(Font font, Component text, int centerX, int y, int color) {
        text(font, text, centerX - font.width(text) / 2, y, color);
    }

    /** Draws a widget: its kind, bounds and label. */
    public void widget(AbstractWidget widget) {
        print(widget.getX(), widget.getY(), widget.getX() + widget.getWidth(), widget.getY() + widget.getHeight(),
                String.format("%s %d,%d %dx%d \"%s\"%s", widget.getClass().getSimpleName(), widget.getX(), widget.getY(),
                        widget.getWidth(), widget.getHeight(), widget.getMessage().getString(), widget.active ? "" : " inactive"));
    }

    public void enableScissor(int left, int top, int right, int bottom) {
        // A single area replaces any earlier one and disableScissor clears it, while the game's
        // graphics keep a stack in which each area is cut to the one below.
        scissor = new int[] {left, top, right, bottom};
        out.printf("scissor on %d,%d to %d,%d%n", left, top, right, bottom);
    }

    public void disableScissor() {
        scissor = null;
        out.println("scissor off");
    }

    private void print(int left, int top, int right, int bottom, String line) {
        if (scissor == null || (right > scissor[0] && left < scissor[2] && bottom > scissor[1] && top < scissor[3])) {
            out.println("  " + line);
        }
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
