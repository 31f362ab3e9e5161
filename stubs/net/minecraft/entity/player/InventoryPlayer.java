// Stand-in for the game's class net.minecraft.entity.player.InventoryPlayer: not the game's code; only the members this project calls.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
	/** The hotbar slot held, 0 to 8. */
	public int currentItem;
	public ItemStack[] mainInventory = new ItemStack[36];

	public ItemStack getStackInSlot(int index) {
		// Indexes 36 and up throw here; the game maps them to armour.
		return this.mainInventory[index];
	}
}
