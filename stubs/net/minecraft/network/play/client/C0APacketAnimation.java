// Stand-in for the game's class net.minecraft.network.play.client.C0APacketAnimation: not the game's code; only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

/** The player swings its arm. */
public class C0APacketAnimation implements Packet {
	@Override
	public String toString() {
		return "C0APacketAnimation[swing]";
	}
}
