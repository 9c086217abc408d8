// Stand-in for Forge's layered HUD: named layers in stacks, drawn in order; the game's own layers draw nothing here.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class ForgeLayeredDraw {
    public static final Identifier POST_SLEEP_STACK = Identifier.withDefaultNamespace("post_sleep");
    public static final Identifier CHAT_OVERLAY = Identifier.withDefaultNamespace("chat");

    private final Map<Identifier, List<Identifier>> stacks = new LinkedHashMap<>();
    private final Map<Identifier, Layer> layers = new HashMap<>();

    public ForgeLayeredDraw() {
        stacks.put(POST_SLEEP_STACK, new ArrayList<>(List.of(CHAT_OVERLAY)));
    }

    /** Adds a layer to a stack, right above another layer of it. */
    public void addAbove(Identifier stack, Identifier id, Identifier above, Layer layer) {
        List<Identifier> order = stacks.get(stack);
        order.add(order.indexOf(above) + 1, id);
        layers.put(id, layer);
    }

    public void render(GuiGraphicsExtractor graphics, float partialTick) {
        for (List<Identifier> order : stacks.values()) {
            for (Identifier id : order) {
                Layer layer = layers.get(id);
                if (layer != null) {
                    layer.render(graphics, partialTick);
                }
            }
        }
    }

    public interface Layer {
        void render(GuiGraphicsExtractor graphics, float partialTick);
    }
}
