/*
 * Adds two input rules to the shared advanced config screen. Wheel turns over the scroll area move
 * the rows and stop there. Clicks that land on a row scrolled out of view are refused before any
 * widget sees them.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import net.minecraft.client.input.MouseButtonEvent;

/**
 * Advanced settings screen: the mouse wheel scrolls the rows, and clicks on rows scrolled out of view are ignored.
 */
public final class DynamicRenderDistanceAdvancedScreen extends AbstractAdvancedConfigScreen {

    public DynamicRenderDistanceAdvancedScreen(DynamicRenderDistanceConfigScreen mainScreen, DynamicRenderDistanceConfig config) {
        super(mainScreen, config);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (isInsideScrollArea(mouseX, mouseY)) {
            scrollRowsBy(scrollY);
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Returning false reports the click as unhandled, so a widget hidden past the scroll
        // area's edge is not pressed.
        if (isClickOnAScrolledOutRow(event.x(), event.y())) {
            return false;
        }
        return super.mouseClicked(event, doubleClick);
    }
}
