/*
 * Checks a Language's code and name, that its keys match without regard to case so that setting
 * Hello replaces the entry for hello, and that Translation selects a registered language by code
 * regardless of case while an unknown code keeps the current one. The language is removed in
 * finally so the shared registry is left as the test found it.
 */
package me.coconut.open.jlb.translation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import me.coconut.open.jlb.creation.Factory;

class TranslationTest {

	@Test
	void languagesAndKeys() {
		Language finnish = Factory.language("fi-FI", "Finnish");
		assertEquals("fi-FI", finnish.getCode());
		assertEquals("Finnish", finnish.getName());

		finnish.setKey(Factory.code("hello", "hei"), "moi");
		assertEquals(1, finnish.getKeys().size());
		// Looking up HELLO finds the key set as hello.
		assertEquals("moi", finnish.getKey("HELLO").getObject());
		finnish.setKey(new TranslationCode("Hello"), "terve");
		// Still one key: Hello replaced the old entry instead of adding a second.
		assertEquals(1, finnish.getKeys().size());
		assertEquals("terve", finnish.getKey("hello").getObject());
		assertNull(finnish.getKey("bye"));

		Translation.addLanguage(finnish);
		try {
			// FI-fi differs from fi-FI only in case and still selects Finnish.
			Translation.setCurrent("FI-fi");
			assertSame(finnish, Translation.getCurrentLanguage());
			// xx-XX matches nothing, and the current language stays Finnish.
			Translation.setCurrent("xx-XX");
			assertSame(finnish, Translation.getCurrentLanguage());
		} finally {
			Translation.removeLanguage(finnish);
		}
	}
}
