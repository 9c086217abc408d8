/*
 * Advanced settings screen that shows every section's rows in one scrollable column. Each row gets
 * a fixed logical Y at init. The mover turns logical Y into screen Y by subtracting the scroll
 * offset, and parks rows outside the viewport. A frame draws the backdrop, panel and title, then
 * the scissor-clipped headings and rows, then the scrollbar, then the widgets that do not scroll.
 * Row widgets write straight into the shared config object, and closing hands control back to the
 * main screen.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import dev.welvotra.dynamicrenderdistance.client.ui.config.AdvancedConfigLayout;
import dev.welvotra.dynamicrenderdistance.client.ui.config.AdvancedConfigSection;
import dev.welvotra.dynamicrenderdistance.client.ui.config.ConfigCardLayoutConstants;
import dev.welvotra.dynamicrenderdistance.client.ui.widget.DoubleSliderWidget;
import dev.welvotra.dynamicrenderdistance.client.ui.widget.IntSliderWidget;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Subclasses get the protected hit-test and scroll helpers for wiring mouse input to this
 * scrolling behaviour.
 */
public abstract class AbstractAdvancedConfigScreen extends Screen {
    /**
     * The screen shown again when this one closes.
     */
    private final DynamicRenderDistanceConfigScreen mainScreen;
    /**
     * Read to seed each row and changed in place by every row's callback.
     */
    private final DynamicRenderDistanceConfig config;

    /**
     * This list and the next are parallel: index i holds a row widget and its unscrolled Y.
     */
    private final List<AbstractWidget> scrollWidgets = new ArrayList<>();
    private final List<Integer> scrollLogicalY = new ArrayList<>();
    /**
     * One entry per section, in AdvancedConfigSection.values() order, which the heading drawer
     * relies on.
     */
    private final List<Integer> headingLogicalY = new ArrayList<>();
    private AdvancedConfigLayout layout;
    /**
     * Total height of headings plus rows, measured from the scroll area top; set by
     * addSectionRows.
     */
    private int contentHeight;
    /**
     * Pixels scrolled down. It is a double so fractional wheel deltas add up, and it is rounded
     * only when placing rows.
     */
    private double scrollOffset;

    protected AbstractAdvancedConfigScreen(DynamicRenderDistanceConfigScreen mainScreen, DynamicRenderDistanceConfig config) {
        super(Component.translatable("dynamicrenderdistance.config.advanced.title"));
        this.mainScreen = mainScreen;
        this.config = config;
    }

    @Override
    protected void init() {
        // init runs again on resize, so the layout is rebuilt and the lists are emptied; without
        // clearing, every row would be added twice.
        layout = new AdvancedConfigLayout(width, height);
        scrollWidgets.clear();
        scrollLogicalY.clear();
        headingLogicalY.clear();

        addSectionRows();
        addBackButton();
        // The old offset survives re-init but is clamped against the new viewport, because a
        // taller window can shrink the scrollable range.
        scrollOffset = ScrollGeometry.getClampedScrollOffset(
                scrollOffset, contentHeight, layout.getViewportHeight());
        moveRowsToScrolledPositions();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.fill(0, 0, width, height, ConfigScreenColorConstants.BACKDROP);
        ConfigPanelRenderer.drawFramedPanel(guiGraphics, layout.getContentLeft(),
                layout.getScrollAreaTop() - ConfigScreenLayoutConstants.PANEL_BORDER_INSET,
                layout.getContentRight(), layout.getScrollAreaBottom() + ConfigScreenLayoutConstants.PANEL_BORDER_INSET);
        guiGraphics.centeredText(font, title, width / 2, ConfigCardLayoutConstants.TITLE_TOP, ConfigScreenColorConstants.TITLE);
        // Repositioned every frame, so rows follow the offset even when it changed outside
        // scrollRowsBy.
        moveRowsToScrolledPositions();
        drawScrolledBody(guiGraphics, mouseX, mouseY, partialTick);
        drawScrollbar(guiGraphics);
        renderFooterWidgets(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() {
        mainScreen.reopenAfterAdvanced();
    }

    /**
     * Scroll rows are children too, added through addWidget, so they are skipped here. They are
     * drawn only inside the scissor, and this pass draws just the unclipped footer widgets such as
     * Back.
     */
    private void renderFooterWidgets(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (GuiEventListener child : children()) {
            if (child instanceof Renderable renderable && !scrollWidgets.contains(child)) {
                renderable.render(guiGraphics, mouseX, mouseY, partialTick);
            }
        }
    }

    protected boolean isInsideScrollArea(double mouseX, double mouseY) {
        return mouseX >= layout.getContentLeft() && mouseX < layout.getContentRight()
                && mouseY >= layout.getScrollAreaTop() && mouseY < layout.getScrollAreaBottom();
    }

    /**
     * The offset moves one row height per notch, opposite to the notch sign. For example, -2
     * notches raises the offset by two row heights, lifting the rows, before clamping to the valid
     * range.
     */
    protected void scrollRowsBy(double wheelNotches) {
        scrollOffset = ScrollGeometry.getClampedScrollOffset(
                scrollOffset - wheelNotches * ConfigScreenLayoutConstants.ROW_HEIGHT, contentHeight, layout.getViewportHeight());
        moveRowsToScrolledPositions();
    }

    /**
     * Rows that are only partly visible stay active, so a part can stick out past the scroll
     * area's top or bottom edge, where the scissor hides it. This returns true only when the
     * pointer is in the content column, outside the scroll area, yet over such a row.
     */
    protected boolean isClickOnAScrolledOutRow(double mouseX, double mouseY) {
        if (mouseX < layout.getContentLeft() || mouseX >= layout.getContentRight()) {
            return false;
        }

        if (mouseY >= layout.getScrollAreaTop() && mouseY < layout.getScrollAreaBottom()) {
            return false;
        }

        // Parked rows are skipped so their off-screen bounds cannot match.
        for (AbstractWidget widget : scrollWidgets) {
            if (widget.getY() != ConfigScreenLayoutConstants.OFFSCREEN_Y && widget.isMouseOver(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }

    private void addSectionRows() {
        // Logical Y starts at the scroll area top, so an offset of zero places rows exactly where
        // they were laid out.
        int logicalY = layout.getScrollAreaTop();

        for (AdvancedConfigSection section : AdvancedConfigSection.values()) {
            headingLogicalY.add(logicalY);
            logicalY += ConfigCardLayoutConstants.SECTION_HEADING_HEIGHT;
            for (ConfigRowDefinition definition : section.getRowDefinitions()) {
                addScrollWidget(createAndGetRowWidget(definition, logicalY), logicalY);
                logicalY += ConfigScreenLayoutConstants.ROW_HEIGHT;
            }
        }
        // With two sections of three and two rows, this is two heading heights plus five row
        // heights.
        contentHeight = logicalY - layout.getScrollAreaTop();
    }

    private void addBackButton() {
        // Centred horizontally on the actions row, outside the scroll list, so it never moves or
        // gets clipped.
        addRenderableWidget(Button.builder(CommonComponents.GUI_BACK, button -> onClose())
                .bounds(width / 2 - ConfigScreenLayoutConstants.DONE_BUTTON_WIDTH / 2, layout.getActionsRowY(),
                        ConfigScreenLayoutConstants.DONE_BUTTON_WIDTH, ConfigScreenLayoutConstants.WIDGET_HEIGHT)
                .tooltip(Tooltip.create(Component.translatable("dynamicrenderdistance.config.advanced.back_hint")))
                .build());
    }

    /**
     * Picks the widget by the definition's record type. Sliders start at the config's current
     * value, and their callback passes each new value to the row's setter.
     */
    private AbstractWidget createAndGetRowWidget(ConfigRowDefinition definition, int rowY) {
        if (definition instanceof ToggleRowDefinition toggle) {
            return createAndGetToggleButton(toggle, rowY);
        }
        if (definition instanceof IntSliderRowDefinition intSlider) {
            return new IntSliderWidget(layout.getWidgetLeft(), rowY, layout.getWidgetWidth(),
                    intSlider.translationKey(), intSlider.minimum(), intSlider.maximum(),
                    intSlider.valueGetter().applyAsInt(config), value ->
                    intSlider.valueSetter().accept(config, value));
        }
        if (definition instanceof DoubleSliderRowDefinition doubleSlider) {
            return new DoubleSliderWidget(layout.getWidgetLeft(), rowY, layout.getWidgetWidth(),
                    doubleSlider.translationKey(), doubleSlider.minimum(), doubleSlider.maximum(), doubleSlider.step(),
                    doubleSlider.valueGetter().applyAsDouble(config), value ->
                    doubleSlider.valueSetter().accept(config, value));
        }
        // An unhandled definition type stops the screen from opening instead of silently dropping
        // the row.
        throw new IllegalStateException("Unknown config row definition: " + definition.getClass().getName());
    }

    private Button createAndGetToggleButton(ToggleRowDefinition definition, int rowY) {
        // The press handler reads the current value, writes its negation, then rebuilds the label
        // so the text matches the config.
        Button button = Button.builder(Component.empty(), widget -> {
                    definition.valueSetter().accept(config, !definition.valueGetter().test(config));
                    widget.setMessage(createAndGetToggleLabel(definition));
                })
                .bounds(layout.getWidgetLeft(), rowY, layout.getWidgetWidth(), ConfigScreenLayoutConstants.WIDGET_HEIGHT)
                .build();
        // Builder needs a message up front, so the real on/off label is applied once the button
        // exists.
        button.setMessage(createAndGetToggleLabel(definition));
        return button;
    }

    private Component createAndGetToggleLabel(ToggleRowDefinition definition) {
        return CommonComponents.optionStatus(
                Component.translatable(definition.translationKey()),
                definition.valueGetter().test(config));
    }

    private void addScrollWidget(AbstractWidget widget, int logicalY) {
        scrollWidgets.add(widget);
        scrollLogicalY.add(logicalY);
        // addWidget makes the row receive input but not take part in the normal render pass;
        // drawing happens in drawScrolledBody.
        addWidget(widget);
    }

    private void moveRowsToScrolledPositions() {
        for (int index = 0; index < scrollWidgets.size(); index++) {
            AbstractWidget widget = scrollWidgets.get(index);
            // Math.round rounds half up: a logical Y of 140 with an offset of 37.5 gives a visual
            // Y of 103.
            int visualY = (int) Math.round(scrollLogicalY.get(index) - scrollOffset);
            // A row counts as visible if any part touches the scroll area, which is why partly
            // visible rows need scissor clipping and the scrolled-out click check.
            boolean visible = visualY + ConfigScreenLayoutConstants.WIDGET_HEIGHT >= layout.getScrollAreaTop()
                    && visualY <= layout.getScrollAreaBottom();
            widget.visible = visible;
            widget.active = visible;
            // Rows outside the viewport are parked far off-screen
            widget.setY(visible ? visualY : ConfigScreenLayoutConstants.OFFSCREEN_Y);
        }
    }

    private void drawScrolledBody(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Clips headings and rows to the scroll area, so partly visible rows are cut at its edges.
        guiGraphics.enableScissor(
                layout.getContentLeft(),
                layout.getScrollAreaTop(),
                layout.getContentRight(),
                layout.getScrollAreaBottom());
        drawSectionHeadings(guiGraphics);
        for (AbstractWidget widget : scrollWidgets) {
            if (widget.getY() != ConfigScreenLayoutConstants.OFFSCREEN_Y) {
                widget.render(guiGraphics, mouseX, mouseY, partialTick);
            }
        }
        guiGraphics.disableScissor();
    }

    /**
     * Headings are not widgets and are never culled. Every heading is drawn at its scrolled
     * position and the scissor hides those outside.
     */
    private void drawSectionHeadings(GuiGraphicsExtractor guiGraphics) {
        AdvancedConfigSection[] sections = AdvancedConfigSection.values();
        for (int index = 0; index < sections.length; index++) {
            // Uses the same rounding as rows, so a heading stays aligned with the rows beneath it.
            int textY = (int) Math.round(headingLogicalY.get(index) - scrollOffset) + ConfigCardLayoutConstants.SECTION_HEADING_TEXT_TOP;
            guiGraphics.text(font, Component.translatable(sections[index].getTranslationKey()),
                    layout.getWidgetLeft(), textY, ConfigScreenColorConstants.SECONDARY_TEXT);
        }
    }

    private void drawScrollbar(GuiGraphicsExtractor guiGraphics) {
        int viewportHeight = layout.getViewportHeight();
        // With content that fits the viewport, no track or thumb is drawn.
        if (!ScrollGeometry.isScrollbarNeeded(contentHeight, viewportHeight)) {
            return;
        }

        // The bar sits inside the content's right edge, and the track is shortened by the margin
        // at both ends.
        int barLeft = layout.getContentRight() - ConfigScreenLayoutConstants.SCROLLBAR_WIDTH - ConfigScreenLayoutConstants.SCROLLBAR_MARGIN;
        int trackTop = layout.getScrollAreaTop() + ConfigScreenLayoutConstants.SCROLLBAR_MARGIN;
        int trackBottom = layout.getScrollAreaBottom() - ConfigScreenLayoutConstants.SCROLLBAR_MARGIN;
        int trackHeight = trackBottom - trackTop;
        // ScrollGeometry sizes the thumb from the track, viewport and content heights, then places
        // it along the track from the current offset.
        int thumbHeight = ScrollGeometry.getThumbHeight(trackHeight, viewportHeight, contentHeight);
        int thumbTop = ScrollGeometry.getThumbTop(
                trackTop, trackHeight, thumbHeight, scrollOffset, contentHeight, viewportHeight);

        guiGraphics.fill(barLeft, trackTop, barLeft + ConfigScreenLayoutConstants.SCROLLBAR_WIDTH, trackBottom, ConfigScreenColorConstants.SCROLL_TRACK);
        guiGraphics.fill(barLeft, thumbTop, barLeft + ConfigScreenLayoutConstants.SCROLLBAR_WIDTH, thumbTop + thumbHeight,
                ConfigScreenColorConstants.SCROLL_THUMB);
    }
}
