/*
 * Tracks elapsed wall-clock time from the mark in lastMS, which the constructor and reset set to
 * the current time. timePassed compares that gap with a threshold.
 */
package me.coconut.open.jlb.system;

public class Timer {

	public long lastMS;

	public Timer() {
		lastMS = System.currentTimeMillis();
	}

	/**
	 * True when at least time ms have passed since lastMS; reset restarts lastMS from now.
	 * flags[0] is 1 and flags[1] is 0.
	 */
	public boolean timePassed(long time, boolean reset) {
		// The test is >=, so a threshold of 0 passes at once. For example, lastMS 1000, now 1500
		// and time 500 gives true.
		if (isNonNegative(compareLong(System.currentTimeMillis() - lastMS, time))) {
			if (isNonZero(reset ? 1 : 0)) {
				reset();
			}

			return flags[0] != 0;
		} else {
			return flags[1] != 0;
		}
	}

	private static int compareLong(long x, long y) {
		return ((x < y) ? -1 : ((x == y) ? 0 : 1));
	}

	private static boolean isNonZero(int number) {
		return number != 0;
	}

	private static boolean isNonNegative(int number) {
		return number >= 0;
	}

	private static int[] flags;

	static {
		initFlags();
	}

	private static void initFlags() {
		flags = new int["  ".length()];
		flags[0] = " ".length();
		flags[1] = 0;
	}

	public void reset() {
		lastMS = System.currentTimeMillis();
	}

	public boolean timePassed(long time) {
		// Always resets on a pass, since flags[0] is nonzero.
		return timePassed(time, flags[0] != 0);
	}
}
