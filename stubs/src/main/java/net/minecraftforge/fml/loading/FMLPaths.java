// Stand-in for Forge's well-known paths: the game folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    /**
     * Only the game folder exists here; Forge also has MODSDIR and CONFIGDIR.
     */
    GAMEDIR;

    private Path path;

    public Path get() {
        return path;
    }

    /** Set by the loader as it starts. */
    public static void loadAbsolutePaths(Path gameDirectory) {
        GAMEDIR.path = gameDirectory;
    }
}
