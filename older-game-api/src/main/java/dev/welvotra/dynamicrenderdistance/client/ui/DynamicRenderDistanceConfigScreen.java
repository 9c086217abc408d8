/*
 * Shows a settings card that edits a working copy of the config. The first init takes a snapshot
 * from the store, each init builds a ConfigCardLayout from the screen size, and the toggle,
 * preset, advanced and action buttons all change that copy. Nothing is written until Done, which
 * clamps, saves, notifies the controller and returns to the parent; Cancel and onClose return to
 * the parent without saving. render draws the dark background and panel, then the widgets, then
 * the title, status lines, mode label, preset ring and hint on top.
 */
package dev.welvotra.dynamicrenderdistance.client.ui;

import dev.welvotra.dynamicrenderdistance.client.CurrentFps;
import dev.welvotra.dynamicrenderdistance.client.DynamicRenderDistanceClientController;
import dev.welvotra.dynamicrenderdistance.client.DynamicRenderDistancePlayerMessages;
import dev.welvotra.dynamicrenderdistance.client.ScreenAccess;
import dev.welvotra.dynamicrenderdistance.client.ui.config.ConfigCardLayout;
import dev.welvotra.dynamicrenderdistance.client.ui.config.ConfigCardText;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;
import dev.welvotra.dynamicrenderdistance.logic.DynamicRenderDistancePreset;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class DynamicRenderDistanceConfigScreen extends Screen {
    private static final String MODE_LABEL = "dynamicrenderdistance.config.mode";
    private static final String ADVANCED_BUTTON = "dynamicrenderdistance.config.advanced";

    /**
     * Screen shown again by onClose and saveAndClose.
     */
    private final Screen parent;

    /**
     * Working copy changed by every button; it is kept across init calls, so a resize or a return
     * from the advanced screen keeps unsaved edits. Only reset replaces the object.
     */
    private DynamicRenderDistanceConfig config;
    /**
     * Rebuilt on every init from the current width and height, so every position follows window
     * resizes.
     */
    private ConfigCardLayout layout;

    public DynamicRenderDistanceConfigScreen(Screen parent) {
        super(Component.translatable("dynamicrenderdistance.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Only the first init loads from the store; later inits (resize, rebuildWidgets, reopening
        // after the advanced screen) keep the edited copy.
        if (this.config == null) {
            this.config = DynamicRenderDistanceConfigStore.getConfigSnapshot();
        }

        this.layout = new ConfigCardLayout(this.width, this.height);

        // Widgets are added top to bottom, which sets their order in children() and thus the order
        // renderInteractiveWidgets draws them.
        addToggleButton(ConfigRowDefinitions.getEnabledToggleRow(), this.layout.getEnabledButtonY());
        addPresetButtons();
        addToggleButton(ConfigRowDefinitions.getShowHudToggleRow(), this.layout.getHudButtonY());
        addAdvancedButton();
        addActionButtons();
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The dark fill and panel drawn next cover whatever super.render drew, which is why the
        // widgets are drawn again right after them.
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        drawCardChrome(guiGraphics);
        renderInteractiveWidgets(guiGraphics, mouseX, mouseY, partialTick);

        // The title and text are drawn after the widgets, so they sit above the panel and buttons.
        guiGraphics.drawCenteredString(
                this.font,
                this.title,
                this.width / 2,
                this.layout.getTitleY(),
                0xFFFFFFFF
        );

        drawStatusLines(guiGraphics);
        drawModeLabel(guiGraphics);
        drawActivePresetRing(guiGraphics);
        drawHint(guiGraphics);
    }

    @Override
    public void onClose() {
        // Leaves without saving: the working copy is dropped and the parent is shown again; Cancel
        // also uses this path.
        ScreenAccess.openScreen(this.minecraft, this.parent);
    }

    /**
     * Reopens this same instance, so the working copy survives; the init that follows skips
     * reloading because config is already set.
     */
    public void reopenAfterAdvanced() {
        ScreenAccess.openScreen(this.minecraft, this);
    }

    private void addToggleButton(ToggleRowDefinition definition, int rowY) {
        addRenderableWidget(Button.builder(getToggleLabel(definition), pressed -> {
            // Writes the negated current value through the row's setter, then relabels the pressed
            // button, because its label was computed only once, when the button was built.
            definition.valueSetter().accept(this.config, !definition.valueGetter().test(this.config));
            pressed.setMessage(getToggleLabel(definition));
        }).bounds(this.layout.getWidgetLeft(), rowY, this.layout.getWidgetWidth(), 20).build());
    }

    /**
     * Combines the row's translated name with the on or off status text taken from the working
     * copy's current value.
     */
    private Component getToggleLabel(ToggleRowDefinition definition) {
        return CommonComponents.optionStatus(
                Component.translatable(definition.translationKey()),
                definition.valueGetter().test(this.config)
        );
    }

    /**
     * One button per preset constant, placed by array index, so the button order matches
     * ordinal(); drawActivePresetRing relies on that match to place its ring. The label switches
     * to a compact key when the layout asks for compact preset labels.
     */
    private void addPresetButtons() {
        DynamicRenderDistancePreset[] presets = DynamicRenderDistancePreset.values();
        for (int index = 0; index < presets.length; index++) {
            DynamicRenderDistancePreset preset = presets[index];
            addRenderableWidget(Button.builder(
                    Component.translatable(ConfigScreenTextKeys.getPreset(preset.getTranslationKey(), this.layout.isCompactPresetLabels())),
                    pressed -> applyPreset(preset)
            ).bounds(this.layout.getPresetButtonX(index), this.layout.getPresetRowY(), this.layout.getPresetWidth(), 20).build());
        }
    }

    /**
     * Opens the advanced screen with this screen as its parent and passes the working copy object.
     */
    private void addAdvancedButton() {
        addRenderableWidget(Button.builder(
                Component.translatable(ADVANCED_BUTTON),
                pressed -> ScreenAccess.openScreen(this.minecraft, new DynamicRenderDistanceAdvancedScreen(this, this.config))
        ).bounds(this.layout.getWidgetLeft(), this.layout.getAdvancedButtonY(), this.layout.getWidgetWidth(), 20).build());
    }

    /**
     * Reset sits at the content's left edge and Cancel at its right edge, both getSideButtonWidth
     * wide. Done is a fixed 90-pixel button centred on the screen: on a 400-wide screen it spans x
     * 155 to 245.
     */
    private void addActionButtons() {
        addRenderableWidget(Button.builder(
                Component.translatable("dynamicrenderdistance.config.reset"),
                pressed -> resetToDefaults()
        ).bounds(this.layout.getContentLeft(), this.layout.getActionsRowY(), this.layout.getSideButtonWidth(), 20).build());

        addRenderableWidget(Button.builder(
                CommonComponents.GUI_DONE,
                pressed -> saveAndClose()
        ).bounds(this.width / 2 - 45, this.layout.getActionsRowY(), 90, 20).build());

        addRenderableWidget(Button.builder(
                CommonComponents.GUI_CANCEL,
                pressed -> onClose()
        ).bounds(this.layout.getContentRight() - this.layout.getSideButtonWidth(), this.layout.getActionsRowY(), this.layout.getSideButtonWidth(), 20).build());
    }

    /**
     * Changes only the working copy and shows an action-bar message; nothing is saved until Done.
     * The selection ring follows on its own because it is recomputed from config every frame.
     */
    private void applyPreset(DynamicRenderDistancePreset preset) {
        preset.applyTo(this.config);
        DynamicRenderDistancePlayerMessages.sendActionBar(Component.translatable(
                "dynamicrenderdistance.message.preset_selected",
                Component.translatable(preset.getTranslationKey())
        ));
    }

    private void resetToDefaults() {
        // Swaps in defaults without saving; rebuildWidgets reruns init, which keeps this new copy
        // because config is non-null, so toggle labels show the defaults.
        this.config = DynamicRenderDistanceConfig.getDefaults();
        rebuildWidgets();
    }

    private void saveAndClose() {
        // Clamping happens before saving so the store receives only valid ranges, and the
        // controller is notified only after the save.
        this.config.clampToValidValues();
        DynamicRenderDistanceConfigStore.saveConfig(this.config);
        DynamicRenderDistanceClientController.onConfigChanged();
        DynamicRenderDistancePlayerMessages.sendActionBar(Component.translatable("dynamicrenderdistance.message.saved"));
        ScreenAccess.openScreen(this.minecraft, this.parent);
    }

    private void drawCardChrome(GuiGraphics guiGraphics) {
        // A mostly opaque dark fill covers the whole screen, then the framed card spans content
        // left to right and card top to bottom.
        guiGraphics.fill(0, 0, this.width, this.height, 0xC0101014);
        ConfigPanelRenderer.drawFramedPanel(guiGraphics, this.layout.getContentLeft(), this.layout.getCardTop(), this.layout.getContentRight(), this.layout.getCardBottom());
    }

    private void renderInteractiveWidgets(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws only the children that are Renderable, in the order they were added.
        for (GuiEventListener child : children()) {
            if (child instanceof Renderable renderable) {
                renderable.render(guiGraphics, mouseX, mouseY, partialTick);
            }
        }
    }

    /**
     * The live line reads the current render distance and FPS every frame, so it updates while the
     * screen is open.
     */
    private void drawStatusLines(GuiGraphics guiGraphics) {
        guiGraphics.drawString(
                this.font,
                ConfigCardText.getLiveStatusLine(this.minecraft.options.renderDistance().get(), CurrentFps.getCurrentFps(this.minecraft)),
                this.layout.getWidgetLeft(),
                this.layout.getStatusLiveY(),
                0xFFFFFFFF
        );

        // The rule line, built from the working copy, appears only when the layout reports room
        // for it.
        if (this.layout.isStatusRuleShown()) {
            guiGraphics.drawString(
                    this.font,
                    ConfigCardText.getRuleStatusLine(this.config),
                    this.layout.getWidgetLeft(),
                    this.layout.getStatusRuleY(),
                    0xFFA8A8A8
            );
        }
    }

    /**
     * The label and mode name share one row and are skipped entirely when the layout has no room
     * for them.
     */
    private void drawModeLabel(GuiGraphics guiGraphics) {
        if (!this.layout.isModeLabelShown()) {
            return;
        }

        guiGraphics.drawString(
                this.font,
                Component.translatable(MODE_LABEL),
                this.layout.getWidgetLeft(),
                this.layout.getModeLabelY(),
                0xFFA8A8A8
        );

        Component modeName = ConfigCardText.getModeName(this.config);
        // Right-aligned to the widget column: x is the column's right edge minus the text width,
        // so a left edge of 100, width 200 and text 40 wide give x 260.
        guiGraphics.drawString(
                this.font,
                modeName,
                this.layout.getWidgetLeft() + this.layout.getWidgetWidth() - this.font.width(modeName),
                this.layout.getModeLabelY(),
                0xFFA8A8A8
        );
    }

    private void drawActivePresetRing(GuiGraphics guiGraphics) {
        // A null result means no preset matches the working copy, and no ring is drawn; otherwise
        // ordinal() gives the same index the preset buttons were placed by.
        DynamicRenderDistancePreset activePreset = DynamicRenderDistancePreset.getMatchingPresetOrNull(this.config);

        if (activePreset == null) {
            return;
        }

        ConfigPanelRenderer.drawSelectionRing(
                guiGraphics,
                this.layout.getPresetButtonX(activePreset.ordinal()),
                this.layout.getPresetRowY(),
                this.layout.getPresetWidth(),
                20
        );
    }

    private void drawHint(GuiGraphics guiGraphics) {
        // The hint fills in the open-config key's current name, using the compact text key when
        // the layout asks for it.
        guiGraphics.drawCenteredString(
                this.font,
                Component.translatable(
                        ConfigScreenTextKeys.getHint(this.layout.isCompactHint()),
                        DynamicRenderDistanceClientController.getOpenConfigKeyName()
                ),
                this.width / 2,
                this.layout.getHintY(),
                0xFFAFAFAF
        );
    }
}
