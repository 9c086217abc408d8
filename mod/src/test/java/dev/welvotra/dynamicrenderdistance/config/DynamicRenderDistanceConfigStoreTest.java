/*
 * Checks that the config store creates a missing file with defaults and clamps the values it
 * loads. It also checks that an unreadable file is backed up before being replaced with defaults.
 */
package dev.welvotra.dynamicrenderdistance.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.LoggerFactory;

class DynamicRenderDistanceConfigStoreTest {
    /**
     * The field is static, so both tests share this folder and the store loaded into it. Each test
     * therefore first puts the file in the state it needs.
     */
    @TempDir
    static Path gameFolder;

    static Path configFile;

    @BeforeAll
    static void initializeAndLoad() {
        DynamicRenderDistanceConfigStore.initializeAndLoad(gameFolder, LoggerFactory.getLogger("test"));
        configFile = gameFolder.resolve("config/dynamicrenderdistance.json");
    }

    @Test
    void missingFileIsCreatedWithDefaultsAndALoadedOneIsClamped() throws Exception {
        Files.delete(configFile);
        DynamicRenderDistanceConfigStore.reloadConfig();
        assertTrue(Files.readString(configFile).contains("\"maxFps\": 75"));

        // Loaded values go through clamping: minFps 1 rises to 5, and maxFps 3 rises to 6 to stay
        // above it. maxRenderDistance 99 drops to 64, and showHud is kept.
        Files.writeString(configFile, "{\"minFps\": 1, \"maxFps\": 3, \"maxRenderDistance\": 99, \"showHud\": true}");
        DynamicRenderDistanceConfigStore.reloadConfig();
        DynamicRenderDistanceConfig loaded = DynamicRenderDistanceConfigStore.getConfigSnapshot();
        assertEquals(5, loaded.minFps);
        assertEquals(6, loaded.maxFps);
        assertEquals(64, loaded.maxRenderDistance);
        assertTrue(loaded.showHud);
    }

    @Test
    void unreadableFileIsBackedUpAndReplacedWithDefaults() throws Exception {
        Files.writeString(configFile, "{ not json");
        DynamicRenderDistanceConfigStore.reloadConfig();

        assertEquals("{ not json", Files.readString(gameFolder.resolve("config/dynamicrenderdistance.json.bak")));
        assertTrue(Files.readString(configFile).contains("\"minFps\": 45"));
        assertEquals(45, DynamicRenderDistanceConfigStore.getConfigSnapshot().minFps);
    }
}
