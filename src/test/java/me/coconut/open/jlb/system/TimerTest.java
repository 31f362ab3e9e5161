/*
 * Checks Timer.timePassed against a 10-second limit by moving lastMS 20 seconds into the past
 * instead of sleeping.
 */
package me.coconut.open.jlb.system;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TimerTest {

	@Test
	void timePassedCountsFromTheLastReset() {
		Timer timer = new Timer();
		assertFalse(timer.timePassed(10_000));
		timer.lastMS -= 20_000;
		// With false the timer is not reset, which the next call shows by still seeing the time as
		// passed.
		assertTrue(timer.timePassed(10_000, false));
		assertTrue(timer.timePassed(10_000));
		// the call above reset the timer
		assertFalse(timer.timePassed(10_000));
	}
}
