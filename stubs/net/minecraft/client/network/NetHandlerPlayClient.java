// Stand-in for the game's class net.minecraft.client.network.NetHandlerPlayClient: not the game's code; only the members this project calls.
// There is no server: a packet sent is printed and kept in sentPackets; a packet received is handled here.
package net.minecraft.client.network;

import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S40PacketDisconnect;

public class NetHandlerPlayClient {
	/** Every packet sent to the server, in order. */
	public final List<Packet> sentPackets = new ArrayList<Packet>();
	private final Minecraft gameController;

	public NetHandlerPlayClient(Minecraft mcIn) {
		this.gameController = mcIn;
	}

	/** Sends the packet unless a PacketSendEvent handler cancels it. */
	public void addToSendQueue(Packet packet) {
		PacketSendEvent event = new PacketSendEvent(packet);
		event.call();
		if (!event.isCancelled())
			this.addToSendQueueWithoutEvent(packet);
	}

	/**
	 * Only prints and records, where the game's writes to the network connection.
	 */
	public void addToSendQueueWithoutEvent(Packet packet) {
		System.out.println("[sent] " + packet);
		this.sentPackets.add(packet);
	}

	/** Handles a packet from the server unless a PacketReceiveEvent handler cancels it. */
	public void addToReceiveQueue(Packet packet) {
		PacketReceiveEvent event = new PacketReceiveEvent(packet);
		event.call();
		if (!event.isCancelled())
			this.addToReceiveQueueWithoutEvent(packet);
	}

	public void addToReceiveQueueWithoutEvent(Packet packet) {
		// Other packet types are dropped; for a time update the game also sets the total world
		// time, and a disconnect there closes the connection, which here is only printed.
		if (packet instanceof S02PacketChat)
			this.handleChat((S02PacketChat) packet);
		else if (packet instanceof S03PacketTimeUpdate)
			this.gameController.theWorld.setWorldTime(((S03PacketTimeUpdate) packet).getWorldTime());
		else if (packet instanceof S40PacketDisconnect)
			System.out.println("[disconnected] " + ((S40PacketDisconnect) packet).getReason());
	}

	/** A chat line from the server: the modified game raises EventReceiveChat, and shows the line unless cancelled. */
	public void handleChat(S02PacketChat packetIn) {
		EventReceiveChat event = new EventReceiveChat(packetIn.getChatComponent());
		event.call();
		if (!event.isCancelled())
			this.gameController.thePlayer.addChatMessage(event.getMessage());
	}
}
