// Stand-in for the game's slider: a click sets its value (0 to 1) from where the mouse is across it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    protected void onClick(double mouseX, double mouseY) {
        double newValue = Math.max(0.0, Math.min(1.0, (mouseX - getX()) / getWidth()));
        if (newValue != value) {
            value = newValue;
            applyValue();
        }
        updateMessage();
    }
}
