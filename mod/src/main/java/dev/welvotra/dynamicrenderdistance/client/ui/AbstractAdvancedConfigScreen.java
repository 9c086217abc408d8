package dev.welvotra.dynamicrenderdistance.client.ui;

import dev.welvotra.dynamicrenderdistance.client.ui.config.AdvancedConfigLayout;
import dev.welvotra.dynamicrenderdistance.client.ui.config.AdvancedConfigSection;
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

public abstract class AbstractAdvancedConfigScreen extends Screen {
    private final DynamicRenderDistanceConfigScreen mainScreen;
    private final DynamicRenderDistanceConfig config;

    private final List<AbstractWidget> scrollWidgets = new ArrayList<>();
    private final List<Integer> scrollLogicalY = new ArrayList<>();
    private final List<Integer> headingLogicalY = new ArrayList<>();
    private AdvancedConfigLayout layout;
    private int contentHeight;
    private double scrollOffset;

    protected AbstractAdvancedConfigScreen(DynamicRenderDistanceConfigScreen mainScreen, DynamicRenderDistanceConfig config) {
        super(Component.translatable("dynamicrenderdistance.config.advanced.title"));
        this.mainScreen = mainScreen;
        this.config = config;
    }

    @Override
    protected void init() {
        layout = new AdvancedConfigLayout(width, height);
        scrollWidgets.clear();
        scrollLogicalY.clear();
        headingLogicalY.clear();

        addSectionRows();
        addBackButton();
        scrollOffset = ScrollGeometry.getClampedScrollOffset(
                scrollOffset, contentHeight, layout.getViewportHeight());
        moveRowsToScrolledPositions();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.fill(0, 0, width, height, 0xC0101014);
        ConfigPanelRenderer.drawFramedPanel(guiGraphics, layout.getContentLeft(), layout.getScrollAreaTop() - 6,
                layout.getContentRight(), layout.getScrollAreaBottom() + 6);
        guiGraphics.centeredText(font, title, width / 2, 12, 0xFFFFFFFF);
        moveRowsToScrolledPositions();
        drawScrolledBody(guiGraphics, mouseX, mouseY, partialTick);
        drawScrollbar(guiGraphics);
        renderFooterWidgets(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() {
        mainScreen.reopenAfterAdvanced();
    }

    private void renderFooterWidgets(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (GuiEventListener child : children()) {
            if (child instanceof Renderable) {
                if (!scrollWidgets.contains(child)) {
                    ((Renderable) child).render(guiGraphics, mouseX, mouseY, partialTick);
                }
            }
        }
    }

    protected boolean isInsideScrollArea(double mouseX, double mouseY) {
        return mouseX >= layout.getContentLeft() && mouseX < layout.getContentRight()
                && mouseY >= layout.getScrollAreaTop() && mouseY < layout.getScrollAreaBottom();
    }

    protected void scrollRowsBy(double wheelNotches) {
        scrollOffset = ScrollGeometry.getClampedScrollOffset(
                scrollOffset - wheelNotches * 22.0, contentHeight, layout.getViewportHeight());
        moveRowsToScrolledPositions();
    }

    protected boolean isClickOnAScrolledOutRow(double mouseX, double mouseY) {
        if (mouseX < layout.getContentLeft() || mouseX >= layout.getContentRight()) {
            return false;
        }

        if (mouseY >= layout.getScrollAreaTop() && mouseY < layout.getScrollAreaBottom()) {
            return false;
        }

        for (AbstractWidget widget : scrollWidgets) {
            if (widget.getY() != -10000 && widget.isMouseOver(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }

    private void addSectionRows() {
        int logicalY = layout.getScrollAreaTop();

        for (AdvancedConfigSection section : AdvancedConfigSection.values()) {
            headingLogicalY.add(logicalY);
            logicalY += 18;
            for (ConfigRowDefinition definition : section.getRowDefinitions()) {
                addScrollWidget(createAndGetRowWidget(definition, logicalY), logicalY);
                logicalY += 22;
            }
        }
        contentHeight = logicalY - layout.getScrollAreaTop();
    }

    private void addBackButton() {
        addRenderableWidget(Button.builder(CommonComponents.GUI_BACK, button -> onClose())
                .bounds(width / 2 - 45, layout.getActionsRowY(), 90, 20)
                .tooltip(Tooltip.create(Component.translatable("dynamicrenderdistance.config.advanced.back_hint")))
                .build());
    }

    private AbstractWidget createAndGetRowWidget(ConfigRowDefinition definition, int rowY) {
        if (definition instanceof ToggleRowDefinition) {
            return createAndGetToggleButton((ToggleRowDefinition) definition, rowY);
        }
        if (definition instanceof IntSliderRowDefinition) {
            IntSliderRowDefinition intSlider = (IntSliderRowDefinition) definition;
            return new IntSliderWidget(layout.getWidgetLeft(), rowY, layout.getWidgetWidth(),
                    intSlider.translationKey(), intSlider.minimum(), intSlider.maximum(),
                    intSlider.valueGetter().applyAsInt(config), value ->
                    intSlider.valueSetter().accept(config, value));
        }
        if (definition instanceof DoubleSliderRowDefinition) {
            DoubleSliderRowDefinition doubleSlider = (DoubleSliderRowDefinition) definition;
            return new DoubleSliderWidget(layout.getWidgetLeft(), rowY, layout.getWidgetWidth(),
                    doubleSlider.translationKey(), doubleSlider.minimum(), doubleSlider.maximum(), doubleSlider.step(),
                    doubleSlider.valueGetter().applyAsDouble(config), value ->
                    doubleSlider.valueSetter().accept(config, value));
        }
        throw new IllegalStateException("Unknown config row definition: " + definition.getClass().getName());
    }

    private Button createAndGetToggleButton(ToggleRowDefinition definition, int rowY) {
        Button button = Button.builder(Component.empty(), widget -> {
                    definition.valueSetter().accept(config, !definition.valueGetter().test(config));
                    widget.setMessage(createAndGetToggleLabel(definition));
                })
                .bounds(layout.getWidgetLeft(), rowY, layout.getWidgetWidth(), 20)
                .build();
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
        addWidget(widget);
    }

    private void moveRowsToScrolledPositions() {
        for (int index = 0; index < scrollWidgets.size(); index++) {
            AbstractWidget widget = scrollWidgets.get(index);
            int visualY = (int) Math.round(scrollLogicalY.get(index) - scrollOffset);
            boolean visible = visualY + 20 >= layout.getScrollAreaTop()
                    && visualY <= layout.getScrollAreaBottom();
            widget.visible = visible;
            widget.active = visible;
            // Rows outside the viewport are parked far off-screen
            widget.setY(visible ? visualY : -10000);
        }
    }

    private void drawScrolledBody(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.enableScissor(
                layout.getContentLeft(),
                layout.getScrollAreaTop(),
                layout.getContentRight(),
                layout.getScrollAreaBottom());
        drawSectionHeadings(guiGraphics);
        for (AbstractWidget widget : scrollWidgets) {
            if (widget.getY() != -10000) {
                widget.render(guiGraphics, mouseX, mouseY, partialTick);
            }
        }
        guiGraphics.disableScissor();
    }

    private void drawSectionHeadings(GuiGraphicsExtractor guiGraphics) {
        AdvancedConfigSection[] sections = AdvancedConfigSection.values();
        for (int index = 0; index < sections.length; index++) {
            int textY = (int) Math.round(headingLogicalY.get(index) - scrollOffset) + 7;
            guiGraphics.text(font, Component.translatable(sections[index].getTranslationKey()),
                    layout.getWidgetLeft(), textY, 0xFFA8A8A8);
        }
    }

    private void drawScrollbar(GuiGraphicsExtractor guiGraphics) {
        int viewportHeight = layout.getViewportHeight();
        if (!ScrollGeometry.isScrollbarNeeded(contentHeight, viewportHeight)) {
            return;
        }

        int barLeft = layout.getContentRight() - 4 - 2;
        int trackTop = layout.getScrollAreaTop() + 2;
        int trackBottom = layout.getScrollAreaBottom() - 2;
        int trackHeight = trackBottom - trackTop;
        int thumbHeight = ScrollGeometry.getThumbHeight(trackHeight, viewportHeight, contentHeight);
        int thumbTop = ScrollGeometry.getThumbTop(
                trackTop, trackHeight, thumbHeight, scrollOffset, contentHeight, viewportHeight);

        guiGraphics.fill(barLeft, trackTop, barLeft + 4, trackBottom, 0x44000000);
        guiGraphics.fill(barLeft, thumbTop, barLeft + 4, thumbTop + thumbHeight, 0xCCFFFFFF);
    }
}
