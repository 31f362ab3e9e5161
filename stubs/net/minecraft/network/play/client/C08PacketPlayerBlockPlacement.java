// Stand-in for the game's class net.minecraft.network.play.client.C08PacketPlayerBlockPlacement: not the game's code; only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class C08PacketPlayerBlockPlacement implements Packet {
	private final ItemStack stack;

	/** Uses the held item (no block aimed at). */
	public C08PacketPlayerBlockPlacement(ItemStack stackIn) {
		this.stack = stackIn;
	}

	public ItemStack getStack() {
		return this.stack;
	}

	@Override
	public String toString() {
		return "C08PacketPlayerBlockPlacement[" + this.stack + "]";
	}
}
