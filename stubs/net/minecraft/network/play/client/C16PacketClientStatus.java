// Stand-in for the game's class net.minecraft.network.play.client.C16PacketClientStatus: not the game's code; only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C16PacketClientStatus implements Packet {
	private final EnumState status;

	public C16PacketClientStatus(EnumState statusIn) {
		this.status = statusIn;
	}

	public EnumState getStatus() {
		return this.status;
	}

	@Override
	public String toString() {
		return "C16PacketClientStatus[" + this.status + "]";
	}

	public static enum EnumState {
		OPEN_INVENTORY_ACHIEVEMENT;
	}
}
