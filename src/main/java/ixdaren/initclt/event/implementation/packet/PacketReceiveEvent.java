package ixdaren.initclt.event.implementation.packet;

import ixdaren.initclt.event.Event;

import net.minecraft.network.Packet;

// A packet arrives from the server; cancelling it keeps it from being handled
public class PacketReceiveEvent extends Event {
	
	private final Packet<?> packet;
	
	public PacketReceiveEvent(Packet<?> packet) {
		this.packet = packet;
	}
	
	public Packet<?> getPacket() {
		return packet;
	}
	
}
