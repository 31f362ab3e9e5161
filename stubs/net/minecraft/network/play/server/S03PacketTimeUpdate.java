// Stand-in for the game's class net.minecraft.network.play.server.S03PacketTimeUpdate: not the game's code; only the members this project calls.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S03PacketTimeUpdate implements Packet {
	private final long totalWorldTime;
	private final long worldTime;

	public S03PacketTimeUpdate(long totalWorldTime, long worldTime) {
		this.totalWorldTime = totalWorldTime;
		this.worldTime = worldTime;
	}

	public long getWorldTime() {
		return this.worldTime;
	}

	@Override
	public String toString() {
		return "S03PacketTimeUpdate[" + this.totalWorldTime + ", " + this.worldTime + "]";
	}
}
