// Stand-in for Architectury's HUD drawing event.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface ClientGuiEvent {
    Event<RenderHud> RENDER_HUD = new Event<>(RenderHud.class);

    interface RenderHud {
        void renderHud(GuiGraphicsExtractor graphics, float partialTick);
    }
}
