/*
 * Exercises the reflection wrappers against the nested Target class. ReflectorClass resolves a
 * class by its binary name. ReflectorField, ReflectorFields and ReflectorConstructor then look up
 * members on it by name, by type and index, or by parameter types. A lookup that fails leaves an
 * object whose exists() is false and whose reads give null instead of throwing. The Minecraft test
 * finds its field through a locator object rather than a name.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class ReflectorTest {

	/**
	 * The by-type lookups below depend on this class's private String constructor and on its three
	 * int fields, count, x and y, in declaration order.
	 */
	static class Target {
		static int count = 5;
		String name;
		int x = 1;
		int y = 2;

		private Target(String name) {
			this.name = name;
		}
	}

	/**
	 * A nested class is named with $ in its binary name, which is the form needed here.
	 */
	private final ReflectorClass targetClass = new ReflectorClass("optifine.ReflectorTest$Target");

	@Test
	void fieldsFoundByNameOrByTypeAndIndexAreReadAndWritten() throws Exception {
		// count is static, so getValue and setValue work without a target object.
		ReflectorField count = new ReflectorField(this.targetClass, "count");
		assertEquals(5, count.getValue());
		count.setValue(7);
		assertEquals(7, Target.count);

		Target target = new Target("a");
		new ReflectorField(this.targetClass, String.class).setValue(target, "b");
		assertEquals("b", target.name);

		// Asking for three int fields finds count, x and y in declaration order, so index 2 is y
		// and index 3 is past the end and gives null.
		ReflectorFields ints = new ReflectorFields(this.targetClass, int.class, 3);
		assertEquals(3, ints.getFieldCount());
		assertEquals("y", ints.getReflectorField(2).getTargetField().getName());
		assertNull(ints.getReflectorField(3));
	}

	@Test
	void aConstructorIsFoundByItsParameterTypes() throws Exception {
		ReflectorConstructor byName = new ReflectorConstructor(this.targetClass, new Class[] { String.class });
		assertTrue(byName.exists());
		assertEquals("c", ((Target) byName.getTargetConstructor().newInstance("c")).name);
		assertFalse(new ReflectorConstructor(this.targetClass, new Class[] { int.class }).exists());
	}

	@Test
	void theF3KeyFieldIsFoundAsTheBooleanAfterRenderChunksMany() {
		Minecraft mc = Minecraft.getMinecraft();
		// The locator is expected to find the boolean field named actionKeyF3. renderChunksMany is
		// set before the lookup and checked after it, and both fields are put back at the end so
		// later tests see the game as it was.
		mc.renderChunksMany = false;
		ReflectorField actionKeyF3 = new ReflectorField(new FieldLocatorActionKeyF3());
		assertEquals("actionKeyF3", actionKeyF3.getTargetField().getName());
		assertFalse(mc.renderChunksMany);
		actionKeyF3.setValue(mc, true);
		assertEquals(true, Reflector.getFieldValue(mc, actionKeyF3));
		actionKeyF3.setValue(mc, false);
		mc.renderChunksMany = true;
	}

	@Test
	void whatIsNotThereDoesNotExistAndReadsAsNull() {
		assertFalse(new ReflectorClass("optifine.NoSuchTargetClass").exists());
		ReflectorField missing = new ReflectorField(this.targetClass, "noSuchField");
		assertFalse(missing.exists());
		assertNull(missing.getValue());
		// Target has no long field, so the by-type lookup fails.
		assertFalse(new ReflectorField(this.targetClass, long.class).exists());
		assertFalse(new ReflectorField(new ReflectorClass("optifine.NoSuchTargetClass"), "count").exists());
		// With the class absent, ReflectorFields holds no fields and index 0 reads as null.
		assertNull(new ReflectorFields(new ReflectorClass("optifine.NoSuchTargetClass"), int.class, 2).getReflectorField(0));
	}
}
