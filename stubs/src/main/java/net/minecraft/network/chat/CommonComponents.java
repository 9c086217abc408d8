// Stand-in for the game's shared texts: the Done, Cancel and Back labels and "Label: ON/OFF".
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component GUI_DONE = Component.translatable("gui.done");
    public static final Component GUI_CANCEL = Component.translatable("gui.cancel");
    public static final Component GUI_BACK = Component.translatable("gui.back");
    public static final Component OPTION_ON = Component.translatable("options.on");
    public static final Component OPTION_OFF = Component.translatable("options.off");

    private CommonComponents() {
    }

    public static Component optionStatus(Component label, boolean on) {
        return Component.translatable("options.generic_value", label, on ? OPTION_ON : OPTION_OFF);
    }
}
