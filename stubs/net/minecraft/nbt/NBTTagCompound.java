// Stand-in for the game's class net.minecraft.nbt.NBTTagCompound: not the game's code; only the members this project calls.
// Holds the tag's text as it was read.
package net.minecraft.nbt;

public class NBTTagCompound {
	private final String text;

	public NBTTagCompound(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return this.text;
	}
}
