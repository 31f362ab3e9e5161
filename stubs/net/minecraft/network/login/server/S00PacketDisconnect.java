// Stand-in for the game's class net.minecraft.network.login.server.S00PacketDisconnect: not the game's code; only the members this project calls.
// The reason is plain text here.
package net.minecraft.network.login.server;

import net.minecraft.network.Packet;

public class S00PacketDisconnect implements Packet {
	private final String reason;

	public S00PacketDisconnect(String reasonIn) {
		this.reason = reasonIn;
	}

	public String getReason() {
		return this.reason;
	}

	@Override
	public String toString() {
		return "S00PacketDisconnect[" + this.reason + "]";
	}
}
