// Stand-in for the game's class net.minecraft.network.play.client.C03PacketPlayer: not the game's code; only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C03PacketPlayer implements Packet {
	protected double x;
	protected double y;
	protected double z;
	protected boolean onGround;

	public C03PacketPlayer() {
	}

	@Override
	public String toString() {
		return "C03PacketPlayer[onGround=" + this.onGround + "]";
	}

	public static class C04PacketPlayerPosition extends C03PacketPlayer {
		public C04PacketPlayerPosition(double posX, double posY, double posZ, boolean isOnGround) {
			this.x = posX;
			this.y = posY;
			this.z = posZ;
			// No moving flag is set here; the game's position packet also marks itself as moving.
			this.onGround = isOnGround;
		}

		@Override
		public String toString() {
			return "C04PacketPlayerPosition[" + this.x + ", " + this.y + ", " + this.z + ", onGround=" + this.onGround + "]";
		}
	}
}
