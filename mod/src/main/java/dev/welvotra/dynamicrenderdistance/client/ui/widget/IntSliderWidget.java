/*
 * Maps the base slider's 0 to 1 position onto an integer range. The rounded value goes to both the
 * label and the callback.
 */
package dev.welvotra.dynamicrenderdistance.client.ui.widget;

import dev.welvotra.dynamicrenderdistance.client.ui.ConfigScreenLayoutConstants;

import java.util.function.IntConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/**
 * Labeled slider for an integer config value.
 */
public final class IntSliderWidget extends AbstractSliderButton {
    private final String labelKey;
    private final int minimum;
    private final int maximum;
    private final IntConsumer onChange;

    public IntSliderWidget(
            int x, int y, int width,
            String labelKey,
            int minimum, int maximum,
            int initialValue,
            IntConsumer onChange
    ) {
        // The cast forces floating division. For range 2 to 32 with an initial value of 12 it
        // gives 10 / 30, about 0.33, where integer division would give 0 and place the knob at the
        // minimum.
        super(x, y, width, ConfigScreenLayoutConstants.WIDGET_HEIGHT, Component.empty(), (double) (initialValue - minimum) / (maximum - minimum));
        this.labelKey = labelKey;
        this.minimum = minimum;
        this.maximum = maximum;
        this.onChange = onChange;
        updateMessage();
    }

    @Override
    protected void updateMessage() {
        setMessage(Component.translatable(labelKey, getSliderValue()));
    }

    @Override
    protected void applyValue() {
        onChange.accept(getSliderValue());
    }

    private int getSliderValue() {
        // Rounds to the nearest integer. Position 0.49 on range 2 to 32 gives 2 + 14.7 = 16.7,
        // reported as 17.
        return (int) Math.round(minimum + value * (maximum - minimum));
    }
}
