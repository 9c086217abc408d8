// Host example: stands in for the game and its mod loader (Fabric, NeoForge or Forge). It starts the mod found on
// the class path as that loader does, then plays a game session read from standard input, one command a line,
// printing what the player would see.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.platform.Mod;
import dev.architectury.platform.Platform;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.locale.Language;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class HostExample {
    private static final int TICKS_PER_SECOND = 20;
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private final String loader;
    private final Minecraft minecraft;
    private final List<String> fabricModIds = new ArrayList<>();
    private final Map<String, ModContainer> neoForgeMods = new HashMap<>();
    private final ForgeLayeredDraw layeredDraw = new ForgeLayeredDraw();
    private CommandLine commands;

    /** Starts the game in its folder and the mods on the class path as {@code loader} does. */
    public HostExample(String loader, Path gameFolder) throws ReflectiveOperationException, IOException {
        this.loader = loader;
        this.minecraft = new Minecraft(gameFolder);
        switch (loader) {
            case "fabric" -> startFabric(gameFolder);
            case "neoforge" -> startNeoForge(gameFolder);
            case "forge" -> startForge(gameFolder);
            default -> throw new IllegalArgumentException("The loader is fabric, neoforge or forge, not " + loader);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: HostExample fabric|neoforge|forge [gameFolder]");
            System.exit(2);
        }
        HostExample host = new HostExample(args[0], Path.of(args.length > 1 ? args[1] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                host.execute(line.trim());
            } catch (RuntimeException exception) {
                System.out.println("[host] cannot do that: " + exception);
            }
        }
    }

    /** Does what the game does for one line of a session. */
    public void execute(String line) throws InterruptedException {
        String[] words = line.split(" +");
        Screen screen = minecraft.gui.screen();
        switch (words[0]) {
            case "join" -> join();
            case "leave" -> {
                minecraft.player = null;
                minecraft.level = null;
                commands = null;
                System.out.println("[game] left the world");
            }
            case "fps" -> minecraft.setFps(Integer.parseInt(words[1]));
            case "wait" -> {
                for (long tick = Math.round(Double.parseDouble(words[1]) * TICKS_PER_SECOND); tick > 0; tick--) {
                    tick();
                    Thread.sleep(1000 / TICKS_PER_SECOND);
                }
            }
            case "key" -> pressKey(words[1]);
            case "look" -> look();
            case "click", "scroll", "esc" -> {
                if (screen == null) {
                    System.out.println("[host] no screen is open");
                } else if (words[0].equals("click")) {
                    screen.mouseClicked(new MouseButtonEvent(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0), false);
                } else if (words[0].equals("scroll")) {
                    screen.mouseScrolled(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0, Double.parseDouble(words[3]));
                } else {
                    screen.onClose();
                }
            }
            case "mods" -> openConfigScreenFromModList(screen);
            case "debug" -> minecraft.getDebugOverlay().toggleOverlay();
            default -> {
                if (line.startsWith("/")) {
                    runCommand(line.substring(1));
                } else {
                    System.out.println("[host] unknown line: " + line);
                }
            }
        }
    }

    private void startFabric(Path gameFolder) throws ReflectiveOperationException, IOException {
        Platform.setGameFolder(gameFolder);
        List<String> clientEntrypoints = new ArrayList<>();
        for (URL metadataFile : getResources("fabric.mod.json")) {
            JsonObject metadata;
            try (Reader reader = new InputStreamReader(metadataFile.openStream(), StandardCharsets.UTF_8)) {
                metadata = JsonParser.parseReader(reader).getAsJsonObject();
            }
            String modId = metadata.get("id").getAsString();
            fabricModIds.add(modId);
            Platform.addMod(new Mod(modId));
            JsonObject entrypoints = metadata.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has("client")) {
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                    clientEntrypoints.add(entrypoint.isJsonObject()
                            ? entrypoint.getAsJsonObject().get("value").getAsString() : entrypoint.getAsString());
                }
            }
        }
        // Each entry is loaded as a class name and built with its no-argument constructor, while
        // Fabric's default adapter also accepts Class::member references, which fail here.
        for (String className : clientEntrypoints) {
            ((ClientModInitializer) Class.forName(className).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    private void startNeoForge(Path gameFolder) throws ReflectiveOperationException, IOException {
        Platform.setGameFolder(gameFolder);
        for (Class<?> modClass : getModClasses("META-INF/neoforge.mods.toml", net.neoforged.fml.common.Mod.class,
                net.neoforged.fml.common.Mod::value)) {
            net.neoforged.fml.common.Mod mod = modClass.getAnnotation(net.neoforged.fml.common.Mod.class);
            if (Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
                ModContainer container = neoForgeMods.computeIfAbsent(mod.value(), modId -> new ModContainer());
                Constructor<?> constructor = modClass.getDeclaredConstructors()[0];
                // Only a ModContainer parameter is filled, while NeoForge also supplies the mod
                // event bus and the Dist, which get null here.
                constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                        .map(type -> type == ModContainer.class ? container : null).toArray());
            }
        }
    }

    private void startForge(Path gameFolder) throws ReflectiveOperationException, IOException {
        FMLPaths.loadAbsolutePaths(gameFolder);
        for (Class<?> modClass : getModClasses("META-INF/mods.toml", net.minecraftforge.fml.common.Mod.class,
                net.minecraftforge.fml.common.Mod::value)) {
            modClass.getDeclaredConstructor().newInstance();
        }
        RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent(minecraft.options));
        AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent(layeredDraw));
    }

    /** The classes that carry the loader's mod annotation for a mod id named in the metadata, in the jar or folder holding it. */
    private static <A extends Annotation> List<Class<?>> getModClasses(String metadataPath, Class<A> annotation,
            Function<A, String> annotatedModId) throws IOException, ClassNotFoundException {
        List<Class<?>> modClasses = new ArrayList<>();
        for (URL metadataFile : getResources(metadataPath)) {
            List<String> modIds = new ArrayList<>();
            try (var in = metadataFile.openStream()) {
                Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (matcher.find()) {
                    modIds.add(matcher.group(1));
                }
            }
            Path root = Language.toPath(metadataFile).getParent().getParent();
            List<Path> classFiles;
            try (Stream<Path> files = Files.walk(root)) {
                classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
            }
            for (Path classFile : classFiles) {
                String className = root.relativize(classFile).toString().replace(root.getFileSystem().getSeparator(), ".")
                        .replaceAll("\\.class$", "");
                Class<?> candidate = Class.forName(className, false, HostExample.class.getClassLoader());
                A mod = candidate.getAnnotation(annotation);
                if (mod != null && modIds.contains(annotatedModId.apply(mod))) {
                    modClasses.add(candidate);
                }
            }
        }
        return modClasses;
    }

    private static List<URL> getResources(String name) throws IOException {
        return Collections.list(HostExample.class.getClassLoader().getResources(name));
    }

    private void join() {
        minecraft.player = new LocalPlayer();
        minecraft.level = new ClientLevel();
        if (loader.equals("forge")) {
            CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
            RegisterClientCommandsEvent.BUS.post(new RegisterClientCommandsEvent(dispatcher));
            CommandSourceStack source = new CommandSourceStack();
            commands = input -> dispatcher.execute(input, source);
        } else {
            CommandDispatcher<ClientCommandRegistrationEvent.ClientCommandSourceStack> dispatcher = new CommandDispatcher<>();
            // The build context is passed as null, while in the game Architectury hands listeners
            // a real CommandBuildContext.
            ClientCommandRegistrationEvent.EVENT.invoker().register(dispatcher, null);
            ClientCommandRegistrationEvent.ClientCommandSourceStack source = new ClientCommandRegistrationEvent.ClientCommandSourceStack() { };
            commands = input -> dispatcher.execute(input, source);
        }
        System.out.println("[game] joined a world");
    }

    private void tick() {
        if (loader.equals("forge")) {
            TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        } else {
            ClientTickEvent.CLIENT_POST.invoker().tick(minecraft);
        }
    }

    /** Presses a registered key; the game handles the press on its next tick. */
    private void pressKey(String name) {
        Optional<KeyMapping> key = minecraft.options.keyMappings.stream().filter(mapping -> mapping.getName().equals(name)).findFirst();
        if (key.isEmpty()) {
            System.out.println("[host] no key mapping is named " + name);
            return;
        }
        // The press is followed by one tick at once, so the mods see it now rather than on the
        // game's next scheduled tick.
        key.get().click();
        tick();
    }

    /** Draws one frame: the HUD, then the open screen. */
    private void look() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(System.out);
        System.out.println("[frame]");
        if (loader.equals("forge")) {
            layeredDraw.render(graphics, 0);
        } else {
            ClientGuiEvent.RENDER_HUD.invoker().renderHud(graphics, 0);
        }
        Screen screen = minecraft.gui.screen();
        if (screen != null) {
            // The screen draws with the mouse at -1,-1 and no frame time, so no widget counts as
            // hovered, while the game passes the real cursor position.
            screen.extractRenderState(graphics, -1, -1, 0);
        }
    }

    private void runCommand(String input) {
        if (commands == null) {
            System.out.println("[host] commands are typed in a world: join first");
            return;
        }
        try {
            commands.execute(input);
        } catch (CommandSyntaxException exception) {
            System.out.println("[chat, red] " + exception.getMessage());
        }
    }

    private void openConfigScreenFromModList(Screen modListScreen) {
        // The first config screen found opens, rather than the one for a mod the player picks in
        // the mods list as the game's screen does.
        Optional<Screen> configScreen = switch (loader) {
            case "fabric" -> fabricModIds.stream().map(Platform::getMod).map(Mod::getConfigurationScreenProvider)
                    .filter(Objects::nonNull).findFirst().map(provider -> provider.provide(modListScreen));
            case "neoforge" -> neoForgeMods.values().stream().flatMap(container -> container.getCustomExtension(IConfigScreenFactory.class).stream())
                    .findFirst().map(factory -> factory.createScreen(minecraft, modListScreen));
            default -> ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                    .map(factory -> factory.screenFunction().apply(minecraft, modListScreen));
        };
        configScreen.ifPresentOrElse(minecraft.gui::setScreen, () -> System.out.println("[host] no mod offers a config screen"));
    }

    private interface CommandLine {
        int execute(String input) throws CommandSyntaxException;
    }
}
