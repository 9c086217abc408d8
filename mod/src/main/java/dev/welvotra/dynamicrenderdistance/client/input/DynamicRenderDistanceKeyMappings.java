/*
 * Creates the mod's three key mappings and puts them all in one shared key category, which is
 * registered lazily the first time a mapping is built. The open-config key defaults to F8, and the
 * two toggle keys start unbound.
 */
package dev.welvotra.dynamicrenderdistance.client.input;

import com.mojang.blaze3d.platform.InputConstants;

import lombok.experimental.UtilityClass;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

@UtilityClass
public class DynamicRenderDistanceKeyMappings {

    private static final String OPEN_CONFIG_TRANSLATION_KEY = "dynamicrenderdistance.key.open_config";
    private static final String TOGGLE_ENABLED_TRANSLATION_KEY = "dynamicrenderdistance.key.toggle_enabled";
    private static final String TOGGLE_HUD_TRANSLATION_KEY = "dynamicrenderdistance.key.toggle_hud";
    private static final String CATEGORY_PATH = "dynamicrenderdistance.key.category";

    /**
     * Stays null until the first mapping is built. After that it is cached, so every later mapping
     * reuses this category instead of registering it again.
     */
    static KeyMapping.Category category;

    public static KeyMapping createAndGetOpenConfigKey() {
        return createAndGetKeyMapping(OPEN_CONFIG_TRANSLATION_KEY, GLFW.GLFW_KEY_F8);
    }

    public static KeyMapping createAndGetToggleEnabledKey() {
        // UNKNOWN's value leaves this key unbound until the player assigns one.
        return createAndGetKeyMapping(TOGGLE_ENABLED_TRANSLATION_KEY, InputConstants.UNKNOWN.getValue());
    }

    public static KeyMapping createAndGetToggleHudKey() {
        return createAndGetKeyMapping(TOGGLE_HUD_TRANSLATION_KEY, InputConstants.UNKNOWN.getValue());
    }

    private static KeyMapping createAndGetKeyMapping(String translationKey, int defaultKeyCode) {
        return new KeyMapping(translationKey, InputConstants.UNKNOWN.getType(), defaultKeyCode, getCategory());
    }

    /**
     * Synchronized so that two threads building mappings at the same time cannot both see null and
     * register the category twice.
     */
    private static synchronized KeyMapping.Category getCategory() {
        if (category == null) {
            category = KeyMapping.Category.register(Identifier.withDefaultNamespace(CATEGORY_PATH));
        }
        return category;
    }
}
