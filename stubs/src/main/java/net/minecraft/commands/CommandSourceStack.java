// Stand-in for the game's command source, the one Forge's client commands run for.
package net.minecraft.commands;

public class CommandSourceStack {
}
