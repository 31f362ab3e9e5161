// Stand-in for the game's class net.minecraft.nbt.JsonToNBT: not the game's code; only the members this project calls.
package net.minecraft.nbt;

public class JsonToNBT {
	/** A tag needs braces round it; its contents are kept as text. */
	public static NBTTagCompound getTagFromJson(String json) throws NBTException {
		String text = json.trim();
		if (!text.startsWith("{") || !text.endsWith("}"))
			throw new NBTException("Invalid tag encountered, expected '{' as first char.");
		return new NBTTagCompound(text);
	}
}
