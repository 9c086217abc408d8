// Stand-in for the game's mouse button event: where the click is, and which button.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
