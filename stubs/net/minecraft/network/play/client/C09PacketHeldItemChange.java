// Stand-in for the game's class net.minecraft.network.play.client.C09PacketHeldItemChange: not the game's code; only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C09PacketHeldItemChange implements Packet {
	private final int slotId;

	public C09PacketHeldItemChange(int slotId) {
		this.slotId = slotId;
	}

	public int getSlotId() {
		return this.slotId;
	}

	@Override
	public String toString() {
		return "C09PacketHeldItemChange[" + this.slotId + "]";
	}
}
