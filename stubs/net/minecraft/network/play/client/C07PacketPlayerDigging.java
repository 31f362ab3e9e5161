// Stand-in for the game's class net.minecraft.network.play.client.C07PacketPlayerDigging: not the game's code; only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class C07PacketPlayerDigging implements Packet {
	private final Action status;
	private final BlockPos position;
	private final EnumFacing facing;

	public C07PacketPlayerDigging(Action statusIn, BlockPos posIn, EnumFacing facingIn) {
		this.status = statusIn;
		this.position = posIn;
		this.facing = facingIn;
	}

	public Action getStatus() {
		return this.status;
	}

	@Override
	public String toString() {
		return "C07PacketPlayerDigging[" + this.status + " " + this.position + " " + this.facing + "]";
	}

	public static enum Action {
		RELEASE_USE_ITEM;
	}
}
