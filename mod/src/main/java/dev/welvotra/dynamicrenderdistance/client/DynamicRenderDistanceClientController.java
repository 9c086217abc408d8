package dev.welvotra.dynamicrenderdistance.client;

import dev.welvotra.dynamicrenderdistance.client.input.DynamicRenderDistanceKeyMappings;
import dev.welvotra.dynamicrenderdistance.config.ConfigMutation;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfig;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;
import dev.welvotra.dynamicrenderdistance.logic.RenderDistanceAdjustment;
import dev.welvotra.dynamicrenderdistance.logic.RenderDistanceDecisionEngine;

import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import lombok.Getter;
import lombok.experimental.UtilityClass;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.slf4j.Logger;

/**
 * Drives client tick updates, key mapping handling, and config screen transitions.
 */
@UtilityClass
@SuppressWarnings("java:S6548")
public class DynamicRenderDistanceClientController {
    // Set by initialize.
    /** SLF4J logger for the client runtime system. */
    static Logger logger;

    /** Factory for building the config screen. */
    static Supplier<Screen> configScreenFactory;

    // Client state.
    /** Whether the previous tick had a player and a level loaded. */
    static boolean wasInWorld = false;

    /**
     * Latest config snapshot used by the most recent adjustment tick.
     * {@code null} until the first tick in a world has run.
     */
    @Getter static volatile DynamicRenderDistanceConfig lastConfig = null;

    /** Open config screen key. */
    private static final KeyMapping OPEN_CONFIG_KEY = DynamicRenderDistanceKeyMappings.createAndGetOpenConfigKey();

    /** {@link DynamicRenderDistanceConfig#enabled} toggle key. */
    private static final KeyMapping TOGGLE_ENABLED_KEY = DynamicRenderDistanceKeyMappings.createAndGetToggleEnabledKey();

    /** {@link DynamicRenderDistanceConfig#showHud} toggle key. */
    private static final KeyMapping TOGGLE_HUD_KEY = DynamicRenderDistanceKeyMappings.createAndGetToggleHudKey();

    /** Tracks one-shot config open requests and waits for the current screen to close before opening. */
    static boolean pendingConfigOpen = false;

    /**
     * Decision layer holding the adjustment logic.
     */
    private static final RenderDistanceDecisionEngine DECISION_ENGINE = new RenderDistanceDecisionEngine();

    /**
     * Must run before the first tick. A null logger only silences logging, but a null screen
     * factory fails at the pending-open step.
     */
    public static void initialize(Logger logger, Supplier<Screen> configScreenFactory) {
        DynamicRenderDistanceClientController.logger = logger;
        DynamicRenderDistanceClientController.configScreenFactory = configScreenFactory;
    }

    /**
     * Called on client initialize. Hands each key mapping to the given registrar.
     */
    public static void registerKeyMappings(Consumer<KeyMapping> registrar) {
        registrar.accept(OPEN_CONFIG_KEY);
        registrar.accept(TOGGLE_ENABLED_KEY);
        registrar.accept(TOGGLE_HUD_KEY);
    }

    /**
     * Returns a human-readable name for the currently bound open-config key,
     * useful for hint messages.
     */
    public static Component getOpenConfigKeyName() {
        return OPEN_CONFIG_KEY.getTranslatedKeyMessage();
    }

    /**
     * Handles client ticks (key checks and FPS adjustments).
     */
    public static void runClientTick(Minecraft minecraft) {
        // Presses are consumed first, so a press this tick can open the screen in the same tick
        // when no screen is showing.
        consumeKeyPresses();

        // Open the config screen only after the current screen closes (one-shot).
        if (pendingConfigOpen && ScreenAccess.getCurrentScreen(minecraft) == null) {
            pendingConfigOpen = false;
            // The new screen is non-null on later ticks, so it cannot be reopened until it closes
            // and another request arrives.
            ScreenAccess.openScreen(minecraft, configScreenFactory.get());
        }

        // Adjust render distance while the client is in a world.
        if (minecraft.player != null && minecraft.level != null) {
            // Adjustments run whenever a player and level exist, even with a screen open.
            wasInWorld = true;
            adjustRenderDistance(minecraft);
            // Returns early, so the reset below only runs on ticks spent outside a world.
            return;
        }

        // Drop collected samples once after leaving a world.
        if (wasInWorld) {
            // Runs once per world exit, so samples from one world never feed decisions in the
            // next.
            DECISION_ENGINE.resetSampling();
            wasInWorld = false;
        }
    }

    /**
     * Consumes any pending clicks on the three keybinds. Each press either sets the
     * {@link #pendingConfigOpen} flag (handled by the caller later in the tick) or
     * triggers a toggle with an action-bar confirmation.
     */
    private static void consumeKeyPresses() {
        while (OPEN_CONFIG_KEY.consumeClick()) pendingConfigOpen = true;
        // Each queued click flips the value once. Two presses in one tick flip it twice and leave
        // it unchanged, with two messages.
        while (TOGGLE_ENABLED_KEY.consumeClick())
            toggleAndAnnounce(
                    "dynamicrenderdistance.config.enabled",
                    c -> c.enabled = !c.enabled,
                    c -> c.enabled
            );
        while (TOGGLE_HUD_KEY.consumeClick())
            toggleAndAnnounce(
                    "dynamicrenderdistance.config.show_hud",
                    c -> c.showHud = !c.showHud,
                    c -> c.showHud
            );
    }

    /**
     * Runs one adjustment tick and applies the render distance when the engine
     * returns an adjustment, then saves the options.
     * @param minecraft the Minecraft instance
     */
    private static void adjustRenderDistance(Minecraft minecraft) {
        // Supply the adjustment with the latest config snapshot and FPS for this tick.
        DynamicRenderDistanceConfig config = DynamicRenderDistanceConfigStore.getConfigSnapshot();

        // Hold onto the latest config so the HUD renderer can use it.
        lastConfig = config;

        // Uses wall-clock milliseconds, with the current vanilla distance as the starting point.
        RenderDistanceAdjustment adjustment = DECISION_ENGINE.runTick(
                System.currentTimeMillis(),
                CurrentFps.getCurrentFps(minecraft),
                minecraft.options.renderDistance().get(),
                config
        );
        // Null means no change this tick, so options are neither set nor saved.
        if (adjustment == null) return;

        minecraft.options.renderDistance().set(adjustment.updatedDistance());
        // Writes the vanilla options to disk on every applied adjustment.
        minecraft.options.save();
        // Announces after saving and uses the same snapshot that drove the decision.
        DynamicRenderDistanceAdjustmentAnnouncer.announceAdjustment(logger, config, adjustment);
    }

    /**
     * Toggles a boolean option on the persistent config and announces the new state
     * via the vanilla {@code "<Label>: ON/OFF"} action-bar style. Used by hotkeys to give
     * instant feedback without opening the config UI.
     */
    private static void toggleAndAnnounce(String labelKey, ConfigMutation mutation, Predicate<DynamicRenderDistanceConfig> valueGetter) {
        // Order matters: mutate, notify the engine, then re-read, so the message shows the stored
        // value rather than a stale snapshot.
        DynamicRenderDistanceConfigStore.mutateConfig(mutation);
        // Tell the decision layer about the change so the next tick uses the new state.
        onConfigChanged();
        boolean newValue = valueGetter.test(DynamicRenderDistanceConfigStore.getConfigSnapshot());
        DynamicRenderDistancePlayerMessages.sendActionBar(
                CommonComponents.optionStatus(Component.translatable(labelKey), newValue)
        );
    }

    /**
     * Notifies the decision layer that the config has changed.
     */
    public static void onConfigChanged() {
        DECISION_ENGINE.onConfigChanged();
    }

    /**
     * Requests opening the config screen on a later client tick, once no screen is open.
     * Returns {@code 1} as the command result.
     */
    public static int requestConfigOpen() {
        // Returns 1 as the command success count. The screen opens on a later tick, once no screen
        // (such as chat) is showing.
        pendingConfigOpen = true;
        return 1;
    }

}
