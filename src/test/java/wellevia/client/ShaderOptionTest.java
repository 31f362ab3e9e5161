/*
 * Checks ShaderOption's value handling through a ShaderOptionVariableConst whose default is 2048
 * and whose allowed values are 1024, 2048 and 4096. Cycling wraps at both ends and reset returns
 * to the default. setValue accepts only listed values, getValues hands out a copy, and paths are
 * kept without duplicates.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ShaderOptionTest {

	/** An option as parseOption makes it from a const line of a pack's source. */
	private static ShaderOption option() {
		return new ShaderOptionVariableConst("shadowMapResolution", "int", "Shadow quality", "2048",
				new String[] {"1024", "2048", "4096"}, "/shaders/final.fsh");
	}

	@Test
	void optionCyclesWithWrapAroundAndResets() {
		ShaderOption so = option();
		assertFalse(so.isChanged());

		// From 2048 the next value is 4096, and past the last value the list wraps to 1024.
		// Stepping back from 1024 wraps to 4096.
		so.nextValue();
		assertEquals("4096", so.getValue());
		so.nextValue();
		assertEquals("1024", so.getValue());
		assertTrue(so.isChanged());
		so.prevValue();
		assertEquals("4096", so.getValue());
		so.prevValue();
		so.prevValue();
		assertEquals("1024", so.getValue());

		so.resetValue();
		assertEquals("2048", so.getValue());
		// isChanged is false again once the value equals the default.
		assertFalse(so.isChanged());
	}

	@Test
	void optionTakesOnlyItsOwnValues() {
		ShaderOption so = option();

		assertTrue(so.setValue("1024"));
		assertEquals("1024", so.getValue());
		assertFalse(so.setValue("512"));
		assertEquals("1024", so.getValue());
		assertFalse(so.isValidValue("512"));
		assertTrue(so.isValidValue("4096"));

		// the list given out is a copy
		so.getValues()[0] = "512";
		assertFalse(so.setValue("512"));
	}

	@Test
	void optionKeepsEachPathOnce() {
		ShaderOption so = option();
		// final.fsh is already the option's path from its constructor, so only composite.fsh is
		// added.
		so.addPaths(new String[] {"/shaders/final.fsh", "/shaders/composite.fsh"});
		assertArrayEquals(new String[] {"/shaders/final.fsh", "/shaders/composite.fsh"}, so.getPaths());
	}

	@Test
	void valueFromOutsideTheListIsNotCycled() {
		// The default 10.0 is not among the allowed values, so nextValue and prevValue leave it as
		// it is.
		ShaderOption so = new ShaderOptionVariableConst("sunPathRotation", "float", "", "10.0",
				new String[] {"0.0", "20.0"}, "/shaders/final.fsh");
		so.nextValue();
		assertEquals("10.0", so.getValue());
		so.prevValue();
		assertEquals("10.0", so.getValue());
	}
}
