package ixdaren.initclt.util.misc;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;

// Long teleports told to the server as a row of short moves.
public final class TPAura {
	
	private TPAura() {
	}
	
	// Sends the server the player's moves from where they stand to the middle of the target block, in
	// steps of at most dashDistance blocks across and dashHeight up or down. The points moved through go
	// into path, and the way back (the same points from the target to the start) into pathBack. A target
	// farther than maxDistance is not tried.
	public static void tpToLocation(int maxDistance, double dashDistance, double dashHeight, ArrayList<Vec3> path, ArrayList<Vec3> pathBack, BlockPos target) {
		final EntityPlayerSP player = Minecraft.getMinecraft().thePlayer;
		final double startX = player.posX, startY = player.posY, startZ = player.posZ;
		final double dx = target.getX() + 0.5 - startX, dy = target.getY() - startY, dz = target.getZ() + 0.5 - startZ;
		if (Math.sqrt(dx * dx + dy * dy + dz * dz) > maxDistance) return;
		final int steps = Math.max(1, (int) Math.ceil(Math.max(Math.hypot(dx, dz) / dashDistance, Math.abs(dy) / dashHeight)));
		Vec3 previous = new Vec3(startX, startY, startZ);
		for (int i = 1; i <= steps; i++) {
			final Vec3 point = new Vec3(startX + dx * i / steps, startY + dy * i / steps, startZ + dz * i / steps);
			path.add(point);
			pathBack.add(0, previous);
			Minecraft.getMinecraft().getNetHandler().addToSendQueue(new C03PacketPlayer.C04PacketPlayerPosition(point.xCoord, point.yCoord, point.zCoord, true));
			previous = point;
		}
	}
	
}
