// Stand-in for the game's class net.minecraft.nbt.NBTException: not the game's code; only the members this project calls.
package net.minecraft.nbt;

public class NBTException extends Exception {
	public NBTException(String message) {
		super(message);
	}
}
