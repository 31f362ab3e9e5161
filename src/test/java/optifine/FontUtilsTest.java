/*
 * Checks FontUtils.readFloat on three keys: a value padded with spaces is trimmed and parsed, and
 * a missing key or a value that is not a number gives the default passed in.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class FontUtilsTest {

	@Test
	void readFloatGivesTheNumberOrTheDefaultWhenMissingOrNotANumber() {
		Properties props = new Properties();
		props.setProperty("offsetBold", " 0.5 ");
		props.setProperty("scale", "big");
		assertEquals(0.5f, FontUtils.readFloat(props, "offsetBold", 1f));
		assertEquals(1f, FontUtils.readFloat(props, "shadow", 1f));
		assertEquals(2f, FontUtils.readFloat(props, "scale", 2f));
	}
}
