// Stand-in for the game's chat: the messages added to it, in order.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ChatComponent {
    private final List<Component> messages = new ArrayList<>();

    public void addMessage(Component message) {
        messages.add(message);
        System.out.println("[chat] " + message.getString());
    }

    public List<Component> getMessages() {
        return messages;
    }
}
