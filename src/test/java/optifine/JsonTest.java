/*
 * Checks Json's helpers on one parsed object: typed getters that give a default when the key is
 * missing, and array parsers that take an expected length, return the given default or null for a
 * missing element, and throw JsonParseException when a float array's length differs.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

class JsonTest {

	/**
	 * JUnit makes a new test instance for each test, so every test parses its own copy of this
	 * object.
	 */
	private final JsonObject obj = JsonParser.parseString(
			"{\"scale\": 1.5, \"shade\": false, \"name\": \"head\", \"origin\": [1, 2.5, 3], \"uv\": [0, 16]}").getAsJsonObject();

	@Test
	void gettersReadTheFieldOrGiveTheDefaultWhenItIsMissing() {
		assertEquals(1.5f, Json.getFloat(this.obj, "scale", 1f));
		assertEquals(2f, Json.getFloat(this.obj, "size", 2f));
		assertFalse(Json.getBoolean(this.obj, "shade", true));
		assertTrue(Json.getBoolean(this.obj, "mirror", true));
		assertEquals("head", Json.getString(this.obj, "name"));
		// Without a default, a missing string gives null.
		assertNull(Json.getString(this.obj, "parent"));
		assertEquals("body", Json.getString(this.obj, "parent", "body"));
	}

	@Test
	void arraysOfTheGivenLengthAreParsedAndAMissingOneGivesTheDefault() {
		assertArrayEquals(new float[] { 1f, 2.5f, 3f }, Json.parseFloatArray(this.obj.get("origin"), 3));
		assertArrayEquals(new int[] { 0, 16 }, Json.parseIntArray(this.obj.get("uv"), 2));
		float[] origin = { 0f, 0f, 0f };
		// When the element is missing, the very default array passed in comes back.
		assertSame(origin, Json.parseFloatArray(this.obj.get("pivot"), 3, origin));
		// Without a default, a missing int array gives null.
		assertNull(Json.parseIntArray(this.obj.get("size"), 2));
	}

	// parseIntArray's refusal is not tested: it stops at a hidden string (its message's first part)
	@Test
	void aFloatArrayOfAnotherLengthIsRefused() {
		// origin holds three numbers, so asking for two throws.
		assertThrows(JsonParseException.class, () -> Json.parseFloatArray(this.obj.get("origin"), 2));
	}
}
