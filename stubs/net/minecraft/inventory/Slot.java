// Stand-in for the game's class net.minecraft.inventory.Slot: not the game's code; only the members this project calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
	public final int slotNumber;
	private ItemStack stack;

	public Slot(int slotNumber) {
		this.slotNumber = slotNumber;
	}

	public ItemStack getStack() {
		return this.stack;
	}

	public void putStack(ItemStack stack) {
		this.stack = stack;
	}
}
