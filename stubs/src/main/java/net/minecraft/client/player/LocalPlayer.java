// Stand-in for the game's player on this client; present while in a world.
package net.minecraft.client.player;

public class LocalPlayer {
}
