// Stand-in for the game's option value; prints each change, as the player sees the world redrawn.
package net.minecraft.client;

import java.util.Objects;

public class OptionInstance<T> {
    private final String caption;
    private T value;

    public OptionInstance(String caption, T initialValue) {
        this.caption = caption;
        this.value = initialValue;
    }

    public T get() {
        return value;
    }

    public void set(T newValue) {
        if (!Objects.equals(value, newValue)) {
            System.out.println("[game] " + caption + " " + value + " -> " + newValue);
        }
        value = newValue;
    }
}
