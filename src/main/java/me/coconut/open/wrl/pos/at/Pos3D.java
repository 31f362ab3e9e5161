/*
 * Extends Pos2D with a z field kept outside the Pos Group.
 */
package me.coconut.open.wrl.pos.at;

public class Pos3D extends Pos2D {

	private double z;

	public double getZ() {
		return z;
	}
	
	public void setZ(double z) {
		this.z = z;
	}

	public Pos3D(double x, double y, double z) {
		super(x, y);
		this.z = z;
	}
}
