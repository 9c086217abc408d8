// Stand-in for Architectury's config screen registry: the screen a mod's entry in the mod list opens.
package dev.architectury.platform.client;

import dev.architectury.platform.Mod;

public final class ConfigurationScreenRegistry {
    private ConfigurationScreenRegistry() {
    }

    public static void register(Mod mod, Mod.ConfigurationScreenProvider provider) {
        mod.registerConfigurationScreen(provider);
    }
}
