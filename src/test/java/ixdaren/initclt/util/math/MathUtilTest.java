/*
 * Checks MathUtil's statistics, rounding and random helpers against values worked by hand:
 * population variance and its square root, half-up rounding that refuses negative places, and a
 * random draw whose two bounds may be given in either order.
 */
package ixdaren.initclt.util.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MathUtilTest {
	
	@Test
	void varianceIsTheMeanSquaredDeviation() {
		// The eight values have mean 5, and their squared deviations 9, 1, 1, 1, 0, 0, 4, 16 sum
		// to 32; 32 / 8 = 4, so the divisor is n and not n - 1.
		assertEquals(4.0, MathUtil.getVariance(Arrays.asList(2, 4, 4, 4, 5, 5, 7, 9)), 1e-12);
		assertEquals(2.0, MathUtil.getStandardDeviation(Arrays.asList(2, 4, 4, 4, 5, 5, 7, 9)), 1e-12);
		assertEquals(0.0, MathUtil.getVariance(Arrays.asList(3.5, 3.5)));
	}
	
	@Test
	void roundsHalfUpToThePlacesGiven() {
		assertEquals(2.35, MathUtil.round(2.345, 2));
		assertEquals(-3.0, MathUtil.round(-2.5, 0), "half up is away from zero");
		assertThrows(IllegalArgumentException.class, () -> MathUtil.round(1.5, -1));
	}
	
	@Test
	void randomStaysBetweenBoundsGivenEitherWay() {
		for (int i = 0; i < 100; i++) {
			// Bounds come as (5, 2) on purpose; every draw must still land in [2, 5).
			double value = MathUtil.getRandom(5, 2);
			assertTrue(value >= 2 && value < 5, String.valueOf(value));
		}
		// With equal bounds the range has one value, and that bound itself comes back.
		assertEquals(3.0, MathUtil.getRandom(3, 3));
	}
	
}
