// Stand-in for Architectury's platform: the game folder and the mods the loader has loaded.
package dev.architectury.platform;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public final class Platform {
    private static final Map<String, Mod> MODS = new HashMap<>();
    private static Path gameFolder;

    private Platform() {
    }

    public static Path getGameFolder() {
        // Null before setGameFolder; Architectury's never returns null.
        return gameFolder;
    }

    public static Mod getMod(String id) {
        Mod mod = MODS.get(id);
        if (mod == null) {
            throw new NoSuchElementException("No mod with id " + id);
        }
        return mod;
    }

    /** Set by the loader as it starts. */
    public static void setGameFolder(Path folder) {
        gameFolder = folder;
    }

    /** Called by the loader for each mod it loads. */
    public static void addMod(Mod mod) {
        MODS.put(mod.getModId(), mod);
    }
}
