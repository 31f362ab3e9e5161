// Stand-in for the game's class net.minecraft.network.play.client.C01PacketChatMessage: not the game's code; only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C01PacketChatMessage implements Packet {
	private final String message;

	public C01PacketChatMessage(String messageIn) {
		// Kept whole; the game cuts a message to 100 characters.
		this.message = messageIn;
	}

	@Override
	public String toString() {
		return "C01PacketChatMessage[" + this.message + "]";
	}
}
