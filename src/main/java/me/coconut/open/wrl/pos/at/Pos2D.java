/*
 * Extends Pos1D with a y field; only x reaches the Pos Group.
 */
package me.coconut.open.wrl.pos.at;

public class Pos2D extends Pos1D {


	private double y;

	public double getY() {
		return y;
	}

	public Pos2D(double x, double y) {
		super(x);
		this.y = y;
	}

	public void setY(double y) {
		this.y = y;
	}

}
