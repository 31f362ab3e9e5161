// Stand-in for the game's class net.minecraft.network.play.server.S40PacketDisconnect: not the game's code; only the members this project calls.
// The reason is plain text here.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S40PacketDisconnect implements Packet {
	private final String reason;

	public S40PacketDisconnect(String reasonIn) {
		this.reason = reasonIn;
	}

	public String getReason() {
		return this.reason;
	}

	@Override
	public String toString() {
		return "S40PacketDisconnect[" + this.reason + "]";
	}
}
