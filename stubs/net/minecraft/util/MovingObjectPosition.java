// Stand-in for the game's class net.minecraft.util.MovingObjectPosition: not the game's code; only the members this project calls.
// What the player's look ray hit: its kind, the point hit and the side of the block hit.
package net.minecraft.util;

public class MovingObjectPosition {
	public MovingObjectType typeOfHit;
	public Vec3 hitVec;
	public EnumFacing sideHit;

	public MovingObjectPosition(MovingObjectType typeOfHit, Vec3 hitVec, EnumFacing sideHit) {
		this.typeOfHit = typeOfHit;
		this.hitVec = hitVec;
		this.sideHit = sideHit;
	}

	public static enum MovingObjectType {
		MISS, BLOCK;
	}
}
