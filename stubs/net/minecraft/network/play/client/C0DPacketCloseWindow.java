// Stand-in for the game's class net.minecraft.network.play.client.C0DPacketCloseWindow: not the game's code; only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0DPacketCloseWindow implements Packet {
	private final int windowId;

	public C0DPacketCloseWindow(int windowId) {
		this.windowId = windowId;
	}

	@Override
	public String toString() {
		return "C0DPacketCloseWindow[" + this.windowId + "]";
	}
}
