// Stand-in for the game's class net.minecraft.inventory.Container: not the game's code; only the members this project calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {
	public int windowId;
	public List<Slot> inventorySlots = new ArrayList<Slot>();

	public Slot getSlot(int slotId) {
		return this.inventorySlots.get(slotId);
	}
}
