/*
 * Checks the three-state and four-state property classes. The integer passed to the constructor
 * selects the state, and each predicate is true for exactly one state.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import optifine.Lang;

class PropertyTest {

	@Test
	void trueFalsePropertyStates() {
		// State 0 is default, 1 is true and 2 is false, and the user value is the matching Lang
		// text.
		PropertyDefaultTrueFalse p = new PropertyDefaultTrueFalse("oldLighting", "Classic Lighting", 0);
		assertTrue(p.isDefault());
		assertFalse(p.isTrue() || p.isFalse());
		assertEquals(Lang.getDefault(), p.getUserValue());

		p = new PropertyDefaultTrueFalse("oldLighting", "Classic Lighting", 1);
		assertTrue(p.isTrue());
		assertFalse(p.isDefault() || p.isFalse());
		assertEquals(Lang.getOn(), p.getUserValue());

		p = new PropertyDefaultTrueFalse("oldLighting", "Classic Lighting", 2);
		assertTrue(p.isFalse());
		assertFalse(p.isDefault() || p.isTrue());
		assertEquals(Lang.getOff(), p.getUserValue());
	}

	@Test
	void fastFancyOffPropertyStates() {
		// Row i holds the expected results of isDefault, isFast, isFancy and isOff for state i.
		// The diagonal therefore makes states 0 to 3 mean default, fast, fancy and off.
		boolean[][] expected = {{true, false, false, false}, {false, true, false, false}, {false, false, true, false}, {false, false, false, true}};
		for (int state = 0; state < 4; state++) {
			PropertyDefaultFastFancyOff p = new PropertyDefaultFastFancyOff("clouds", "Clouds", state);
			assertArrayEquals(expected[state], new boolean[] {p.isDefault(), p.isFast(), p.isFancy(), p.isOff()}, "state " + state);
		}
	}
}
