// Stand-in for Architectury's handle on a loaded mod, with the config screen its mod list entry opens.
package dev.architectury.platform;

import net.minecraft.client.gui.screens.Screen;

public final class Mod {
    private final String modId;
    private ConfigurationScreenProvider configurationScreenProvider;

    public Mod(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public ConfigurationScreenProvider getConfigurationScreenProvider() {
        return configurationScreenProvider;
    }

    public void registerConfigurationScreen(ConfigurationScreenProvider provider) {
        this.configurationScreenProvider = provider;
    }

    public interface ConfigurationScreenProvider {
        Screen provide(Screen parent);
    }
}
