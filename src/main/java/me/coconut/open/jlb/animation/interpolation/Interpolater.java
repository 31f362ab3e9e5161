/*
 * Steps linearly from min to max in division equal steps, with current as the step counter.
 * getCurrent returns the value at the current step, then advances only while hasNext holds. With
 * min 0, max 10 and division 2, successive calls give 0, 5, 10, 10. getCurrentNoExtra reads
 * without advancing, and reset returns to step 0.
 */
package me.coconut.open.jlb.animation.interpolation;

public class Interpolater {
	private static int[] intConstants;
	private int current;
	private int division;
	private double min;
	private double max;
	
	private static int compareDoubles(double d1, double d2) {
		return (d1 < d2 ? -1 : (d1 == d2 ? 0 : 1));
	}

	public int getDivision() {
		return division;
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	/**
	 * Width of the range as a non-negative value, whichever bound is larger.
	 */
	public double getSume() {
		if (isNegative(compareDoubles(max, min))) {
			return min - max;
		} else {
			return max - min;
		}
	}

	static {
		intConstants = new int[2];
		intConstants[0] = 0;
		intConstants[1] = 0x62 ^ 0x63;
	}

	public void setCurrent(int value) {
		current = value;
	}

	public double getCurrent() {
		int previous = current;
		
		if (isNonZero(hasNext() ? intConstants[1] : intConstants[0])) {
			current++;
		}
		// The product is a double before dividing, so no integer truncation; a division of 0
		// yields infinity or NaN.
		return min + (max - min) * previous / division;
	}
	
	public double getCurrentNoExtra(){
		return min + (max - min) * current / division;
	}

	public Interpolater(double min, double max, int division) {
		this.min = min;
		this.max = max;
		this.current = intConstants[0];
		this.division = division;
	}

	public boolean hasNext() {
		// True only while current is below division.
		if (isLessThan(current, division)) {
			return (intConstants[1] != 0);
		}
		return (intConstants[0] != 0);
	}

	public void reset() {
		setCurrent(intConstants[0]);
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}
}
