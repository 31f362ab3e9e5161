/*
 * Checks that IteratorAxis walks block positions along x from the first corner up to, but not
 * including, the second. The y-z cross section shifts as x advances.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

import net.minecraft.util.BlockPos;

class IteratorAxisTest {

	@Test
	void walksAlongXWithTheCrossSectionShifting() {
		// x runs from -2 to 1, and y and z each take two values. Each step in x moves y by -0.5
		// and z by 0.5, rounded down: y is 10, 9, 9, 8 and z is 20, 20, 21, 21.
		IteratorAxis it = new IteratorAxis(new BlockPos(-2, 10, 20), new BlockPos(2, 12, 22), -0.5D, 0.5D);
		List<String> positions = new ArrayList<String>();
		while (it.hasNext()) {
			positions.add(it.next().toString());
		}

		assertEquals(List.of(
				"-2, 10, 20", "-2, 10, 21", "-2, 11, 20", "-2, 11, 21",
				"-1, 9, 20", "-1, 9, 21", "-1, 10, 20", "-1, 10, 21",
				"0, 9, 21", "0, 9, 22", "0, 10, 21", "0, 10, 22",
				"1, 8, 21", "1, 8, 22", "1, 9, 21", "1, 9, 22"), positions);
		assertThrows(NoSuchElementException.class, it::next);
	}

	@Test
	void emptyRangeHasNothing() {
		// Both corners have x = 0, so the walk along x has no steps.
		IteratorAxis it = new IteratorAxis(new BlockPos(0, 0, 0), new BlockPos(0, 1, 1), 0.0D, 0.0D);
		assertFalse(it.hasNext());
		assertThrows(NoSuchElementException.class, it::next);
	}
}
