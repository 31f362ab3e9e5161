/*
 * Checks that an Interpolater from 10 to 20 in 2 steps gives 10, 15 and 20 on successive
 * getCurrent calls, then holds at 20 with hasNext false, and that reset brings it back to the
 * start.
 */
package me.coconut.open.jlb.animation.interpolation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class InterpolaterTest {

	@Test
	void stepsFromMinToMax() {
		Interpolater interpolater = new Interpolater(10, 20, 2);
		assertEquals(10, interpolater.getCurrent());
		// Each call moves on by (20 - 10) / 2 = 5.
		assertEquals(15, interpolater.getCurrent());
		assertEquals(20, interpolater.getCurrent());
		assertFalse(interpolater.hasNext());
		assertEquals(20, interpolater.getCurrent());
		assertEquals(20, interpolater.getCurrentNoExtra());
		interpolater.reset();
		// After reset the value read is back at the minimum, 10.
		assertEquals(10, interpolater.getCurrentNoExtra());
	}
}
