// Stand-in for the game's class net.minecraft.util.Timer: not the game's code; only the members this project calls.
package net.minecraft.util;

public class Timer {
	/** Ticks per second at normal speed. */
	public float ticksPerSecond;
	/** How fast game time runs: 1 is normal. */
	public float timerSpeed = 1.0F;
	/** How far the frame is between the last tick and the next (0 to 1). */
	public float renderPartialTicks;

	public Timer(float ticksPerSecond) {
		this.ticksPerSecond = ticksPerSecond;
	}
}
