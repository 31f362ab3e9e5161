// Stand-in for the game's class net.minecraft.util.EnumFacing: not the game's code; only the members this project calls.
package net.minecraft.util;

public enum EnumFacing {
	DOWN("down", new Vec3i(0, -1, 0)), UP("up", new Vec3i(0, 1, 0)), NORTH("north", new Vec3i(0, 0, -1)),
	SOUTH("south", new Vec3i(0, 0, 1)), WEST("west", new Vec3i(-1, 0, 0)), EAST("east", new Vec3i(1, 0, 0));

	private final String name;
	private final Vec3i directionVec;

	private EnumFacing(String name, Vec3i directionVec) {
		this.name = name;
		this.directionVec = directionVec;
	}

	/** The unit step towards this side. */
	public Vec3i getDirectionVec() {
		return this.directionVec;
	}

	public String getName() {
		return this.name;
	}
}
