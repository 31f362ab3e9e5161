package ixdaren.initclt.event.implementation.packet;

import ixdaren.initclt.event.Event;

import net.minecraft.network.Packet;

// A packet is about to be sent to the server; cancelling it keeps it from being sent
public class PacketSendEvent extends Event {
	
	private final Packet<?> packet;
	
	public PacketSendEvent(Packet<?> packet) {
		this.packet = packet;
	}
	
	public Packet<?> getPacket() {
		return packet;
	}
	
}
