/*
 * Maps the base slider's 0 to 1 position onto a seconds range and snaps it to the step. The label,
 * formatted through SecondsFormat, and the callback both read the same snapped value.
 */
package dev.welvotra.dynamicrenderdistance.client.ui.widget;

import dev.welvotra.dynamicrenderdistance.client.ui.ConfigScreenLayoutConstants;
import dev.welvotra.dynamicrenderdistance.client.ui.SecondsFormat;

import java.util.function.DoubleConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/**
 * Labeled slider for a double config value in seconds, rounded to the given step.
 */
public final class DoubleSliderWidget extends AbstractSliderButton {
    private final String labelKey;
    private final double minimum;
    private final double maximum;
    private final double step;
    private final DoubleConsumer onChange;

    public DoubleSliderWidget(
            int x, int y, int width,
            String labelKey,
            double minimum, double maximum, double step,
            double initialValue,
            DoubleConsumer onChange
    ) {
        // Converts the initial value into the base slider's 0 to 1 position. The label starts
        // empty until the updateMessage call below fills it.
        super(x, y, width, ConfigScreenLayoutConstants.WIDGET_HEIGHT, Component.empty(), (initialValue - minimum) / (maximum - minimum));
        this.labelKey = labelKey;
        this.minimum = minimum;
        this.maximum = maximum;
        this.step = step;
        this.onChange = onChange;
        updateMessage();
    }

    @Override
    protected void updateMessage() {
        setMessage(Component.translatable(labelKey, SecondsFormat.getFormattedSeconds(getSliderValue())));
    }

    /**
     * The base slider calls this when its position changes, so the callback only ever receives
     * snapped values.
     */
    @Override
    protected void applyValue() {
        onChange.accept(getSliderValue());
    }

    /**
     * Maps the position linearly, then rounds to the nearest multiple of step counted from zero.
     * Example: range 0.5 to 5, step 0.25, position 0.3 gives 1.85, which is 7.4 steps, rounded to
     * 7, so 1.75.
     */
    private double getSliderValue() {
        double rawValue = minimum + value * (maximum - minimum);
        return Math.round(rawValue / step) * step;
    }
}
