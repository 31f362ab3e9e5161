// Stand-in for the game's class net.minecraft.network.play.client.C02PacketUseEntity: not the game's code; only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet {
	private final int entityId;
	private final Action action;

	public C02PacketUseEntity(Entity entity, Action action) {
		this.entityId = entity.getEntityId();
		this.action = action;
	}

	@Override
	public String toString() {
		return "C02PacketUseEntity[" + this.action + " " + this.entityId + "]";
	}

	public static enum Action {
		ATTACK;
	}
}
