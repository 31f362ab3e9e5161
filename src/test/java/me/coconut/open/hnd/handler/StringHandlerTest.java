/*
 * Checks StringHandler's text helpers on small fixed inputs: reversal, replacing the character at
 * an index, case-blind containment and case-blind comparison of two characters.
 */
package me.coconut.open.hnd.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StringHandlerTest {

	@Test
	void stringCalls() {
		assertEquals("cba", StringHandler.reverse("abc"));
		// Index 1 is the second character, so the e in hello becomes a; the new character is given
		// as a String.
		assertEquals("hallo", StringHandler.replaceChar("hello", 1, "a"));
		assertTrue(StringHandler.containsIgnoreCase("Hello World", "WORLD"));
		assertFalse(StringHandler.containsIgnoreCase("Hello", "bye"));
		assertTrue(StringHandler.areCharSameCharIgnoreCase('a', 'A'));
		assertFalse(StringHandler.areCharSameCharIgnoreCase('a', 'b'));
	}
}
