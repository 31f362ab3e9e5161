// Stand-in for the game's class net.minecraft.client.resources.I18n: not the game's code; only the members this project calls.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

public class I18n {
	/** The current language's texts by key, as the game's language files give them; the stand-in starts with none. */
	public static Map<String, String> texts = new HashMap<String, String>();

	/** The key's text (the key itself when the language has none) with the arguments put in. */
	public static String format(String key, Object... args) {
		String text = texts.get(key);
		// A bad format string throws here; the game returns "Format error: " and the text instead.
		return String.format(text == null ? key : text, args);
	}

	/** The key's text, or null when the language has none. */
	public static String getText(String key) {
		return texts.get(key);
	}
}
