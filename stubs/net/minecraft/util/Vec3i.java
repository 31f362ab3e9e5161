// Stand-in for the game's class net.minecraft.util.Vec3i: not the game's code; only the members this project calls.
package net.minecraft.util;

public class Vec3i {
	private final int x;
	private final int y;
	private final int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public int getZ() {
		return this.z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3i && ((Vec3i) o).getX() == this.getX() && ((Vec3i) o).getY() == this.getY()
				&& ((Vec3i) o).getZ() == this.getZ();
	}

	@Override
	public int hashCode() {
		return (this.getY() + this.getZ() * 31) * 31 + this.getX();
	}

	@Override
	public String toString() {
		return this.getX() + ", " + this.getY() + ", " + this.getZ();
	}
}
