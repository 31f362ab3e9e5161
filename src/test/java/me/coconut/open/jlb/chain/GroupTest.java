/*
 * Exercises Group's list helpers on three strings: a size check, lookup of an element's index, a
 * reversed list, sublists from an index or over a range, duplicating an element in place, and
 * removing one by index while returning it.
 */
package me.coconut.open.jlb.chain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class GroupTest {

	@Test
	void groupOperations() {
		Group<String> group = new Group<>();
		group.addAll(List.of("a", "b", "c"));
		assertTrue(group.is(3));
		assertFalse(group.is(2));
		assertEquals(1, group.get("b"));
		// invert gives a reversed list, and the sublist checks after it show the group itself
		// still reads a, b, c.
		assertEquals(List.of("c", "b", "a"), group.invert());
		assertEquals(List.of("b", "c"), group.sub(1));
		assertEquals(List.of("a", "b"), group.sub(0, 2));
		// Adds a second a beside index 0, so b and c move up one place.
		group.copy(0);
		assertEquals(List.of("a", "a", "b", "c"), group);
		// After the copy, index 2 holds b, which queue removes and returns.
		assertEquals("b", group.queue(2));
		assertEquals(List.of("a", "a", "c"), group);
	}
}
