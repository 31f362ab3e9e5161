// Stand-in for the game's interface net.minecraft.network.Packet: not the game's code; only the members this project calls.
// A message between the client and the server; here each packet class gives a readable toString().
package net.minecraft.network;

public interface Packet<T> {
}
