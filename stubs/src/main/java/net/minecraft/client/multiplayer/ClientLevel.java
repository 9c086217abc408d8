// Stand-in for the game's world on this client; present while in a world.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
