// Stand-in for the game's class net.minecraft.network.play.server.S02PacketChat: not the game's code; only the members this project calls.
// The chat line is plain text here.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S02PacketChat implements Packet {
	private final String chatComponent;

	public S02PacketChat(String component) {
		this.chatComponent = component;
	}

	public String getChatComponent() {
		return this.chatComponent;
	}

	@Override
	public String toString() {
		return "S02PacketChat[" + this.chatComponent + "]";
	}
}
