package ixdaren.initclt.util.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

// The player's horizontal movement.
public final class MoveUtil {
	
	private MoveUtil() {
	}
	
	// The way the player's movement keys take them, in radians, when facing the yaw given (0 faces +z)
	public static double getDirection(float rotationYaw) {
		final EntityPlayerSP player = Minecraft.getMinecraft().thePlayer;
		if (player.moveForward < 0) rotationYaw += 180;
		float forward = 1;
		if (player.moveForward < 0) forward = -0.5f;
		else if (player.moveForward > 0) forward = 0.5f;
		if (player.moveStrafing > 0) rotationYaw -= 90 * forward;
		if (player.moveStrafing < 0) rotationYaw += 90 * forward;
		return Math.toRadians(rotationYaw);
	}
	
	// Horizontal speed, in blocks a tick
	public static double getSpeed() {
		final EntityPlayerSP player = Minecraft.getMinecraft().thePlayer;
		return Math.hypot(player.motionX, player.motionZ);
	}
	
}
