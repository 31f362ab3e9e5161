package optifine;

import net.minecraft.client.resources.I18n;

/** Texts of the current language, looked up by key. */
public class Lang
{
	/** The text for the key, or the key itself when the language has none. */
	public static String get(String key)
	{
		return get(key, key);
	}

	/** The text for the key, or def when the language has none. */
	public static String get(String key, String def)
	{
		String text = I18n.getText(key);

		if (text == null)
		{
			return def;
		}

		return text;
	}

	public static String getOn()
	{
		return get("options.on", "ON");
	}

	public static String getOff()
	{
		return get("options.off", "OFF");
	}

	public static String getDefault()
	{
		return get("options.default", "Default");
	}
}
