/*
 * A one-coordinate point that keeps x both in its own field and in the coordinate Group of Pos.
 */
package me.coconut.open.wrl.pos.at;

import me.coconut.open.wrl.pos.Pos;

public class Pos1D extends Pos {

	private double x;

	public Pos1D(double x) {
		super(createCoordinates(x));
		this.x = x;
	}

	/**
	 * Builds a one-element array holding x at index 0 for the varargs constructor of Pos.
	 */
	private static double[] createCoordinates(double x) {
		double[] coordinates = new double[flags2[0]];
		coordinates[flags2[1]] = x;
		return coordinates;
	}


	public double getX() {
		return x;
	}

	/**
	 * Updates only this field, not the value already stored in the Group.
	 */
	public void setX(double x) {
		this.x = x;
	}

	private static int[] flags2;

	static {
		initFlags2();
	}

	private static void initFlags2() {
		flags2 = new int["  ".length()];
		flags2[0] = " ".length();
		flags2[1] = 0;
	}
}
