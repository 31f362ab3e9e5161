/*
 * Checks several small containers and numeric helpers, each test against values worked by hand: a
 * list that drops its null slots only past a sparseness threshold, an int buffer's limit, a
 * boxed-integer cache's range, a positional byte cache, integer averaging, display mode ordering
 * and the packing of GL version numbers.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.DisplayMode;

class ContainersTest {

	@Test
	void compactArrayListSqueezesOutItsEmptySlotsOnlyWhenSparseEnough() {
		CompactArrayList list = new CompactArrayList(4, 0.5f);
		for (int i = 0; i < 6; i++)
			list.add("e" + i);
		list.set(1, null);
		list.set(3, null);
		// Two of six slots are null; the valid share of 4/6 is above 0.5, so nothing moves and the
		// size stays 6.
		list.compact();
		assertEquals(6, list.size());
		list.set(4, null);
		// Writing null over a null must not lower the count again, so it stays at 3.
		list.set(3, list.get(3));
		assertEquals(3, list.getCountValid());
		// Now 3 of 6 are valid, at the 0.5 threshold, and the nulls are squeezed out with the
		// order kept.
		list.compact();
		assertEquals(3, list.size());
		assertEquals(Arrays.asList("e0", "e2", "e5"), Arrays.asList(list.get(0), list.get(1), list.get(2)));
		// remove returns the element and lowers the valid count too.
		assertEquals("e0", list.remove(0));
		assertEquals(2, list.getCountValid());
	}

	@Test
	void intArrayLimitEndsOnePastTheLastValuePut() {
		IntArray array = new IntArray(8);
		array.put(new int[] { 4, 5 });
		array.put(6);
		// Two values from the array and one single put leave the limit at 3.
		assertEquals(3, array.getLimit());
		// Writing at index 5 sets the limit to 6, one past it, though 3 and 4 were never written.
		array.put(5, 9);
		assertEquals(6, array.getLimit());
		assertEquals(9, array.get(array.getLimit() - 1));
		// A write below the limit leaves it where it is.
		array.put(1, 7);
		assertEquals(6, array.getLimit());
		array.clear();
		assertEquals(0, array.getLimit());
		assertEquals(0, array.getPosition());
	}

	@Test
	void integerCacheGivesTheSameObjectForSmallNonNegativeValuesOnly() {
		// 4095 comes from the cache, while 4096 and negative values are boxed anew on each call.
		assertSame(IntegerCache.valueOf(4095), IntegerCache.valueOf(4095));
		assertNotSame(IntegerCache.valueOf(4096), IntegerCache.valueOf(4096));
		assertNotSame(IntegerCache.valueOf(-1), IntegerCache.valueOf(-1));
		// A value outside the cache still boxes the right number.
		assertEquals(-1, IntegerCache.valueOf(-1));
	}

	@Test
	void cacheLocalByteKeepsValuesAtTheOffsetUntilTheOffsetMoves() {
		CacheLocalByte cache = new CacheLocalByte(2, 2, 2);
		cache.setOffset(10, 20, 30);
		// -1 marks a slot with nothing stored.
		assertEquals(-1, cache.get(11, 21, 31));
		// setLast fills the slot that the last get looked up.
		cache.setLast((byte) 5);
		assertEquals(5, cache.get(11, 21, 31));
		// x 10 is a different slot, still empty, and x 12 is 2 past offset 10, outside a size of
		// 2, so both read -1.
		assertEquals(-1, cache.get(10, 21, 31));
		assertEquals(-1, cache.get(12, 21, 31));
		// Moving the offset empties the cache, so the same coordinates read -1 again.
		cache.setOffset(11, 21, 31);
		assertEquals(-1, cache.get(11, 21, 31));
	}

	@Test
	void mathUtilsAverageTruncatesAndIsZeroForNoValues() {
		// 7 / 3 truncates to 2, and no values give 0 instead of dividing by zero.
		assertEquals(2, MathUtils.getAverage(new int[] { 1, 2, 4 }));
		assertEquals(0, MathUtils.getAverage(new int[0]));
	}

	@Test
	void displayModesSortByWidthThenHeight() {
		DisplayMode small = new DisplayMode(800, 600);
		DisplayMode wide = new DisplayMode(1280, 720);
		DisplayMode tall = new DisplayMode(1280, 1024);
		List<DisplayMode> modes = new ArrayList<DisplayMode>(Arrays.asList(tall, small, wide));
		modes.sort(new DisplayModeComparator());
		assertEquals(Arrays.asList(small, wide, tall), modes);
		// Modes of equal width and height compare as 0 even as different objects.
		assertEquals(0, new DisplayModeComparator().compare(wide, new DisplayMode(1280, 720)));
	}

	@Test
	void glVersionNumbersFoldTheMinorAndReleaseIntoOneInt() {
		// 3.3 gives 330 and 2.1.3 gives 213, a digit each for major, minor and release; a release
		// of 15 gives 219, held at 9; a minor of 12 gives 412, following the major with no extra
		// zero.
		assertEquals(330, new GlVersion(3, 3).toInt());
		assertEquals(213, new GlVersion(2, 1, 3).toInt());
		assertEquals(219, new GlVersion(2, 1, 15).toInt());
		assertEquals(412, new GlVersion(4, 12).toInt());
	}
}
