// Stand-in for the game's class net.minecraft.network.play.client.C0EPacketClickWindow: not the game's code; only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class C0EPacketClickWindow implements Packet {
	private final int windowId;
	private final int slotId;
	private final int usedButton;
	private final short actionNumber;
	private final ItemStack clickedItem;
	private final int mode;

	public C0EPacketClickWindow(int windowId, int slotId, int usedButton, int mode, ItemStack clickedItem, short actionNumber) {
		this.windowId = windowId;
		this.slotId = slotId;
		this.usedButton = usedButton;
		this.clickedItem = clickedItem;
		this.actionNumber = actionNumber;
		this.mode = mode;
	}

	@Override
	public String toString() {
		return "C0EPacketClickWindow[window " + this.windowId + ", slot " + this.slotId + ", button " + this.usedButton + ", mode " + this.mode + ", " + this.clickedItem + ", action " + this.actionNumber + "]";
	}
}
