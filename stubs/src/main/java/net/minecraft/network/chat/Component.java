// Stand-in for the game's text component: literal or translated text, resolved through the language files.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;

import net.minecraft.locale.Language;

public final class Component {
    private final String text;
    private final Object[] args;
    private final boolean translated;

    private Component(String text, Object[] args, boolean translated) {
        this.text = text;
        this.args = args;
        this.translated = translated;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, true);
    }

    public static Component literal(String text) {
        return new Component(text, new Object[0], false);
    }

    public static Component empty() {
        return literal("");
    }

    /** The text as the player reads it; an unknown key shows as itself. */
    public String getString() {
        if (!translated) {
            return text;
        }
        String pattern = Language.getInstance().getOrDefault(text);
        Object[] resolved = Arrays.stream(args)
                .map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg))
                .toArray();
        try {
            return String.format(pattern, resolved);
        } catch (IllegalFormatException exception) {
            return text;
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
