/*
 * Main config screen. It edits a config object taken from the store's snapshot, through toggle
 * buttons, preset buttons and an advanced screen that receives the same reference. Nothing reaches
 * the store until Done, which clamps, saves and notifies the client controller; Cancel and onClose
 * go back to the parent without saving. Each init builds a ConfigCardLayout from the current
 * screen size. Each frame draws the backdrop, the panel and the status text, then the widgets,
 * then a ring around the preset matching the config, and finally the hint.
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

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class DynamicRenderDistanceConfigScreen extends Screen {

    private static final String MODE_LABEL = "dynamicrenderdistance.config.mode";
    private static final String ADVANCED_BUTTON = "dynamicrenderdistance.config.advanced";

    /**
     * The screen that Done, Cancel and onClose return to.
     */
    private final Screen parent;

    /**
     * The object that every button edits. It survives repeated init calls, so unsaved edits are
     * kept.
     */
    private DynamicRenderDistanceConfig config;
    /**
     * Rebuilt on every init from the current width and height, so widget positions follow the
     * screen size.
     */
    private ConfigCardLayout layout;

    public DynamicRenderDistanceConfigScreen(Screen parent) {
        super(Component.translatable("dynamicrenderdistance.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // This is null only on the first init. Later inits, such as the one rebuildWidgets
        // triggers or a reopen of this same instance, reuse the edited config instead of reloading
        // it.
        if (this.config == null) {
            this.config = DynamicRenderDistanceConfigStore.getConfigSnapshot();
        }

        // The layout must exist before any button is added, because every button takes its bounds
        // from it.
        this.layout = new ConfigCardLayout(this.width, this.height);

        this.addToggleButton(ConfigRowDefinitions.getEnabledToggleRow(), this.layout.getEnabledButtonY());
        this.addPresetButtons();
        this.addToggleButton(ConfigRowDefinitions.getShowHudToggleRow(), this.layout.getHudButtonY());
        this.addAdvancedButton();
        this.addActionButtons();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Drawing goes back to front. The backdrop, panel, title and text come first, then the
        // widgets through super, then the preset ring and hint so they appear over the buttons.
        graphics.fill(0, 0, this.width, this.height, ConfigScreenColorConstants.BACKDROP);
        ConfigPanelRenderer.drawFramedPanel(graphics, this.layout.getContentLeft(), this.layout.getCardTop(),
                this.layout.getContentRight(), this.layout.getCardBottom());

        graphics.centeredText(this.font, this.title, this.width / 2, this.layout.getTitleY(), ConfigScreenColorConstants.TITLE);

        this.drawStatusLines(graphics);
        this.drawModeLabel(graphics);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        this.drawActivePresetRing(graphics);
        this.drawHint(graphics);
    }

    @Override
    public void onClose() {
        // Returns to the parent without saving, so any edits held in config are dropped.
        ScreenAccess.openScreen(this.minecraft, this.parent);
    }

    /**
     * Reopening this same instance runs init again. That rebuilds the layout and widgets and keeps
     * the existing config.
     */
    public void reopenAfterAdvanced() {
        ScreenAccess.openScreen(this.minecraft, this);
    }

    private void addToggleButton(ToggleRowDefinition definition, int rowY) {
        this.addRenderableWidget(Button.builder(this.getToggleLabel(definition), pressed -> {
                    // Flips the flag on config, then refreshes only this button's label from the
                    // new value; no other widgets are rebuilt.
                    definition.valueSetter().accept(this.config, !definition.valueGetter().test(this.config));
                    pressed.setMessage(this.getToggleLabel(definition));
                })
                .bounds(this.layout.getWidgetLeft(), rowY, this.layout.getWidgetWidth(), ConfigScreenLayoutConstants.WIDGET_HEIGHT)
                .build());
    }

    private Component getToggleLabel(ToggleRowDefinition definition) {
        return CommonComponents.optionStatus(Component.translatable(definition.translationKey()),
                definition.valueGetter().test(this.config));
    }

    private void addPresetButtons() {
        // Each button's x comes from its enum index, and drawActivePresetRing uses the same
        // ordinal, so the ring lands on the matching button.
        DynamicRenderDistancePreset[] presets = DynamicRenderDistancePreset.values();
        for (int index = 0; index < presets.length; index++) {
            DynamicRenderDistancePreset preset = presets[index];
            this.addRenderableWidget(Button.builder(Component.translatable(
                            ConfigScreenTextKeys.getPreset(preset.getTranslationKey(), this.layout.isCompactPresetLabels())),
                            pressed -> this.applyPreset(preset))
                    .bounds(this.layout.getPresetButtonX(index), this.layout.getPresetRowY(),
                            this.layout.getPresetWidth(), ConfigScreenLayoutConstants.WIDGET_HEIGHT)
                    .build());
        }
    }

    private void addAdvancedButton() {
        // The advanced screen receives this screen as its parent and the same config reference.
        this.addRenderableWidget(Button.builder(Component.translatable(ADVANCED_BUTTON),
                        pressed -> ScreenAccess.openScreen(this.minecraft, new DynamicRenderDistanceAdvancedScreen(this, this.config)))
                .bounds(this.layout.getWidgetLeft(), this.layout.getAdvancedButtonY(), this.layout.getWidgetWidth(), ConfigScreenLayoutConstants.WIDGET_HEIGHT)
                .build());
    }

    private void addActionButtons() {
        // Reset swaps in the defaults without saving. rebuildWidgets reruns init, so the toggle
        // labels then show the default values.
        this.addRenderableWidget(Button.builder(Component.translatable("dynamicrenderdistance.config.reset"), pressed -> this.resetToDefaults())
                .bounds(this.layout.getContentLeft(), this.layout.getActionsRowY(), this.layout.getSideButtonWidth(), ConfigScreenLayoutConstants.WIDGET_HEIGHT)
                .build());
        // Done is centred: its x is width / 2 - 45, so a 400-wide screen places it from x 155 to
        // 245.
        this.addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, pressed -> this.saveAndClose())
                .bounds(this.width / 2 - ConfigScreenLayoutConstants.DONE_BUTTON_WIDTH / 2, this.layout.getActionsRowY(),
                        ConfigScreenLayoutConstants.DONE_BUTTON_WIDTH, ConfigScreenLayoutConstants.WIDGET_HEIGHT)
                .build());
        // Cancel is right-aligned, so its right edge meets the content's right edge.
        this.addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, pressed -> this.onClose())
                .bounds(this.layout.getContentRight() - this.layout.getSideButtonWidth(), this.layout.getActionsRowY(),
                        this.layout.getSideButtonWidth(), ConfigScreenLayoutConstants.WIDGET_HEIGHT)
                .build());
    }

    private void applyPreset(DynamicRenderDistancePreset preset) {
        // This changes only the config. The preset ring follows on the next frame, because
        // drawActivePresetRing matches the presets against the config on every frame.
        preset.applyTo(this.config);
        DynamicRenderDistancePlayerMessages.sendActionBar(Component.translatable("dynamicrenderdistance.message.preset_selected",
                Component.translatable(preset.getTranslationKey())));
    }

    private void resetToDefaults() {
        // Nothing is written to the store here; the defaults are saved only if Done is pressed.
        this.config = DynamicRenderDistanceConfig.getDefaults();
        this.rebuildWidgets();
    }

    private void saveAndClose() {
        // Clamping before the save keeps out-of-range values from edits or presets out of the
        // store.
        this.config.clampToValidValues();
        DynamicRenderDistanceConfigStore.saveConfig(this.config);
        DynamicRenderDistanceClientController.onConfigChanged();
        DynamicRenderDistancePlayerMessages.sendActionBar(Component.translatable("dynamicrenderdistance.message.saved"));
        // Opens the parent directly rather than going through onClose; both end on the parent
        // screen.
        ScreenAccess.openScreen(this.minecraft, this.parent);
    }

    private void drawStatusLines(GuiGraphicsExtractor graphics) {
        // Render distance and FPS are read every frame, so this line stays live while the screen
        // is open.
        graphics.text(this.font, ConfigCardText.getLiveStatusLine(this.minecraft.options.renderDistance().get(),
                CurrentFps.getCurrentFps(this.minecraft)), this.layout.getWidgetLeft(), this.layout.getStatusLiveY(), ConfigScreenColorConstants.TITLE);

        // The rule line is drawn only when the layout reports it as shown.
        if (this.layout.isStatusRuleShown()) {
            graphics.text(this.font, ConfigCardText.getRuleStatusLine(this.config), this.layout.getWidgetLeft(),
                    this.layout.getStatusRuleY(), ConfigScreenColorConstants.SECONDARY_TEXT);
        }
    }

    private void drawModeLabel(GuiGraphicsExtractor graphics) {
        if (!this.layout.isModeLabelShown()) {
            return;
        }

        graphics.text(this.font, Component.translatable(MODE_LABEL), this.layout.getWidgetLeft(),
                this.layout.getModeLabelY(), ConfigScreenColorConstants.SECONDARY_TEXT);

        Component modeName = ConfigCardText.getModeName(this.config);
        // The mode name is right-aligned: its x is the widget's right edge minus the text width.
        graphics.text(this.font, modeName, this.layout.getWidgetLeft() + this.layout.getWidgetWidth() - this.font.width(modeName),
                this.layout.getModeLabelY(), ConfigScreenColorConstants.SECONDARY_TEXT);
    }

    private void drawActivePresetRing(GuiGraphicsExtractor graphics) {
        // This is null when no preset matches the config, and then no ring is drawn.
        DynamicRenderDistancePreset activePreset = DynamicRenderDistancePreset.getMatchingPresetOrNull(this.config);
        if (activePreset == null) {
            return;
        }

        // ordinal() gives the same x as the button that addPresetButtons created for this preset.
        ConfigPanelRenderer.drawSelectionRing(graphics, this.layout.getPresetButtonX(activePreset.ordinal()), this.layout.getPresetRowY(),
                this.layout.getPresetWidth(), ConfigScreenLayoutConstants.WIDGET_HEIGHT);
    }

    private void drawHint(GuiGraphicsExtractor graphics) {
        // The open-config key's current name is passed as the translation argument, so the hint
        // shows the key as it is bound now.
        graphics.centeredText(this.font, Component.translatable(
                        ConfigScreenTextKeys.getHint(this.layout.isCompactHint()),
                        DynamicRenderDistanceClientController.getOpenConfigKeyName()),
                this.width / 2, this.layout.getHintY(), ConfigScreenColorConstants.HINT);
    }
}
