// Stand-in for the game's class net.minecraft.inventory.ContainerPlayer: not the game's code; only the members this project calls.
// The player's own inventory screen, 45 slots: 0 crafting result, 1-4 crafting grid, 5-8 armour, 9-35 the main
// inventory and 36-44 the hotbar. Slots 9-44 show the player's inventory (the hotbar is its slots 0-8).
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class ContainerPlayer extends Container {
	public ContainerPlayer(final InventoryPlayer inventory) {
		// Slots 0 to 8 are plain holders here, not tied to crafting or the player's armour as in
		// the game.
		for (int i = 0; i < 9; ++i)
			this.inventorySlots.add(new Slot(i));
		for (int i = 9; i < 45; ++i) {
			final int index = i < 36 ? i : i - 36;
			this.inventorySlots.add(new Slot(i) {
				@Override
				public ItemStack getStack() {
					return inventory.mainInventory[index];
				}

				@Override
				public void putStack(ItemStack stack) {
					inventory.mainInventory[index] = stack;
				}
			});
		}
	}
}
