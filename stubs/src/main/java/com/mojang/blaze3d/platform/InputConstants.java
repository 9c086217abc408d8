// Stand-in for the game's input constants: key types and keys with their display names.
package com.mojang.blaze3d.platform;

import net.minecraft.network.chat.Component;

public final class InputConstants {
    public static final Key UNKNOWN = new Key(Type.KEYSYM, -1);

    private static final int FIRST_FUNCTION_KEY = 290;
    private static final int LAST_FUNCTION_KEY = 314;

    private InputConstants() {
    }

    public enum Type {
        KEYSYM
    }

    public static final class Key {
        private final Type type;
        private final int value;

        public Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public Type getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        /** The key as the controls list names it: {@code F8}, {@code A}, or "Not Bound". */
        public Component getDisplayName() {
            if (value < 0) {
                return Component.translatable("key.keyboard.unknown");
            }
            if (value >= FIRST_FUNCTION_KEY && value <= LAST_FUNCTION_KEY) {
                return Component.literal("F" + (value - FIRST_FUNCTION_KEY + 1));
            }
            return Component.literal(String.valueOf((char) value));
        }
    }
}
