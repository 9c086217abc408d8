// Stand-in for Architectury's key mapping registry: adds the mapping to the game's controls.
package dev.architectury.registry.client.keymappings;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyMappingRegistry {
    private KeyMappingRegistry() {
    }

    public static void register(KeyMapping mapping) {
        Minecraft.getInstance().options.keyMappings.add(mapping);
    }
}
