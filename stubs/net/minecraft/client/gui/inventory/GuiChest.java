// Stand-in for the game's class net.minecraft.client.gui.inventory.GuiChest: not the game's code; only the members this project calls.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class GuiChest extends GuiScreen {
	public Container inventorySlots;
	public int inventoryRows;

	/** A chest screen over the container, whose first rows * 9 slots are the chest's. */
	public GuiChest(Container inventorySlots, int inventoryRows) {
		this.inventorySlots = inventorySlots;
		this.inventoryRows = inventoryRows;
	}

	/** A click on a slot goes to the server as the player controller's window click. */
	public void handleMouseClick(Slot slotIn, int slotId, int clickedButton, int clickType) {
		this.mc.playerController.windowClick(this.inventorySlots.windowId, slotId, clickedButton, clickType,
				this.mc.thePlayer);
	}
}
