// Stand-in for the game's options: the render distance, the key mappings, and options.txt in the game folder.
package net.minecraft.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class Options {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>("render distance", 12);
    private final Path optionsFile;

    public Options(Path gameDirectory) {
        this.optionsFile = gameDirectory.resolve("options.txt");
    }

    public OptionInstance<Integer> renderDistance() {
        return renderDistance;
    }

    /** Writes the options to options.txt. */
    public void save() {
        try {
            Files.createDirectories(optionsFile.getParent());
            Files.writeString(optionsFile, "renderDistance:" + renderDistance.get() + "\n");
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
