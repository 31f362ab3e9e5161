// Stand-in for the game's class net.minecraft.util.Vec3: not the game's code; only the members this project calls.
// The coordinates are writable, as this project writes them.
package net.minecraft.util;

public class Vec3 {
	public double xCoord;
	public double yCoord;
	public double zCoord;

	public Vec3(double x, double y, double z) {
		this.xCoord = x;
		this.yCoord = y;
		this.zCoord = z;
	}
}
