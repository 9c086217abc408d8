/*
 * Keeps one process-wide config, guarded by the class lock, backed by
 * config/dynamicrenderdistance.json under the game directory. Readers get copies from
 * getConfigSnapshot. Each write path (save, mutate, preset) copies, clamps, replaces the held
 * config and rewrites the file. initializeAndLoad must run first: until configPath is set, loading
 * and saving do nothing and only defaults are served.
 */
package dev.welvotra.dynamicrenderdistance.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.welvotra.dynamicrenderdistance.logic.DynamicRenderDistancePreset;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import lombok.Getter;
import lombok.experimental.UtilityClass;

import org.slf4j.Logger;

@UtilityClass
public class DynamicRenderDistanceConfigStore {

	@Getter
	static Logger logger;
	static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	static DynamicRenderDistanceConfig config = DynamicRenderDistanceConfig.getDefaults();
	static Path configPath;

	public static synchronized void initializeAndLoad(Path gameDirectory, Logger modLogger) {
		// Later calls are ignored, so the logger and path from the first call stay in effect.
		if (configPath != null) {
			return;
		}

		logger = modLogger;
		configPath = gameDirectory.resolve("config").resolve("dynamicrenderdistance.json");
		loadFromDisk();
	}

	public static synchronized DynamicRenderDistanceConfig getConfigSnapshot() {
		return config.createAndGetCopy();
	}

	public static synchronized void saveConfig(DynamicRenderDistanceConfig newConfig) {
		DynamicRenderDistanceConfig copy = newConfig.createAndGetCopy();
		copy.clampToValidValues();
		config = copy;
		saveToDisk();
	}

	public static synchronized void mutateConfig(ConfigMutation mutation) {
		DynamicRenderDistanceConfig copy = config.createAndGetCopy();
		mutation.mutateConfig(copy);
		// saveConfig takes the same class lock again on this thread, which Java's reentrant
		// monitors allow.
		saveConfig(copy);
	}

	public static synchronized void reloadConfig() {
		loadFromDisk();
	}

	public static synchronized void applyPreset(DynamicRenderDistancePreset preset) {
		DynamicRenderDistanceConfig copy = config.createAndGetCopy();
		preset.applyTo(copy);
		saveConfig(copy);
	}

	private static void loadFromDisk() {
		if (configPath == null) return;

		// Resetting first means a file Gson reads as null, such as an empty one, leaves defaults
		// in place without rewriting the file.
		config = DynamicRenderDistanceConfig.getDefaults();
		if (!Files.exists(configPath)) {
			// A missing file is created with the defaults so the settings exist on disk to edit.
			saveToDisk();
			return;
		}

		try (Reader reader = Files.newBufferedReader(configPath)) {
			DynamicRenderDistanceConfig loaded = GSON.fromJson(reader, DynamicRenderDistanceConfig.class);
			if (loaded != null) {
				loaded.clampToValidValues();
				config = loaded;
			}
		} catch (IOException | RuntimeException exception) {
			warn("Failed to load {} config, backing up the file and restoring defaults", exception);
			backupUnreadableConfig();
			saveToDisk();
		}
	}

	private static void backupUnreadableConfig() {
		// Gives dynamicrenderdistance.json.bak beside the original; an earlier backup is replaced.
		Path backupPath = configPath.resolveSibling(configPath.getFileName() + ".bak");
		try {
			Files.move(configPath, backupPath, StandardCopyOption.REPLACE_EXISTING);
			if (logger != null) {
				logger.warn("Backed up unreadable {} config to {}", "dynamicrenderdistance", backupPath.getFileName());
			}
		} catch (IOException exception) {
			warn("Failed to back up unreadable {} config", exception);
		}
	}

	private static void saveToDisk() {
		if (configPath == null) return;

		try {
			// Creates the config directory on first run, before the file can be opened.
			Files.createDirectories(configPath.getParent());
			try (Writer writer = Files.newBufferedWriter(configPath)) {
				GSON.toJson(config, writer);
			}
		} catch (IOException exception) {
			warn("Failed to save {} config", exception);
		}
	}

	private static void warn(String message, Exception exception) {
		if (logger != null) {
			// The mod id fills the {} placeholder, and passing the exception last makes SLF4J log
			// its stack trace.
			logger.warn(message, "dynamicrenderdistance", exception);
		}
	}
}
