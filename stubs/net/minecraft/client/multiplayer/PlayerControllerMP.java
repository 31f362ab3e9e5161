// Stand-in for the game's class net.minecraft.client.multiplayer.PlayerControllerMP: not the game's code; only the members this project calls.
package net.minecraft.client.multiplayer;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.AttackEvent;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C0EPacketClickWindow;

public class PlayerControllerMP {
	private final NetHandlerPlayClient netClientHandler;

	public PlayerControllerMP(NetHandlerPlayClient netHandler) {
		this.netClientHandler = netHandler;
	}

	/**
	 * Fixed at survival's 4.5; the game's gives 5 in creative.
	 */
	public float getBlockReachDistance() {
		return 4.5F;
	}

	/** The player attacks: the modified game raises AttackEvent, then tells the server unless it was cancelled. */
	public void attackEntity(EntityPlayer playerIn, Entity targetEntity) {
		AttackEvent event = new AttackEvent(targetEntity);
		event.call();
		if (!event.isCancelled()) {
			this.netClientHandler.addToSendQueue(new C02PacketUseEntity(targetEntity, C02PacketUseEntity.Action.ATTACK));
			// The hit slows a sprinting player and ends the sprint; the modified game keeps both while the client's KeepSprint is on
			if (playerIn.isSprinting() && !Client.INSTANCE.moduleManager.getModule("KeepSprint").isEnabled()) {
				playerIn.motionX *= 0.6D;
				playerIn.motionZ *= 0.6D;
				playerIn.setSprinting(false);
			}
		}
	}

	/** A click in an open window (a chest's slot...), told to the server; the stand-in moves no items itself. */
	public void windowClick(int windowId, int slotId, int mouseButtonClicked, int mode, EntityPlayer playerIn) {
		this.netClientHandler.addToSendQueue(new C0EPacketClickWindow(windowId, slotId, mouseButtonClicked, mode, null, (short) 0));
	}
}
