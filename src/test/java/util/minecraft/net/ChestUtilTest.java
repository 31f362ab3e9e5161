/*
 * Checks that ChestUtil.stealChest clicks each filled chest slot of an open chest and nothing in
 * the player's inventory. Its clicks go out only as the game ticks. Packets are read from the net
 * handler's sent list, counting only those added after the test began.
 */
package util.minecraft.net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.main.Main;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C0EPacketClickWindow;

import org.junit.jupiter.api.Test;

class ChestUtilTest {

	@Test
	void stealChestShiftClicksEachFilledChestSlot() throws Exception {
		Minecraft mc = Main.start();
		Container container = new Container();
		container.windowId = 3;
		// three chest rows, then the player's 36 slots
		for (int i = 0; i < 63; i++)
			container.inventorySlots.add(new Slot(i));
		// Slot 40 lies in the player's part, after the 27 chest slots, so it must not be clicked.
		for (int i : new int[] { 0, 13, 26, 40 })
			container.getSlot(i).putStack(new ItemStack(Blocks.sand));
		GuiChest chest = new GuiChest(container, 3);
		List<Packet> sent = mc.getNetHandler().sentPackets;
		int before = sent.size();
		try {
			mc.displayGuiScreen(chest);
			ChestUtil.stealChest(chest, 0, false);
			// No tick is run during this wait, so no click packet has been sent yet.
			Thread.sleep(200);
			assertEquals(0, clicks(sent, before).size(), "the clicks wait for the game's thread");
			// Ticks the game up to 250 times, 20 ms apart, until six packets are out or about five
			// seconds have passed.
			for (int i = 0; i < 250 && sent.size() < before + 6; i++) {
				Thread.sleep(20);
				Main.run("tick");
			}
			List<String> clicks = clicks(sent, before);
			assertEquals(6, clicks.size());
			int n = 0;
			// Each filled chest slot gets two clicks in window 3 with button 0, first in mode 1
			// and then in mode 6, and the slots are clicked in order.
			for (int slot : new int[] { 0, 13, 26 })
				for (int mode : new int[] { 1, 6 })
					assertEquals(true, clicks.get(n++).contains("window 3, slot " + slot + ", button 0, mode " + mode + ","));
		} finally {
			// Closes the chest screen even when an assertion fails.
			Main.run("screen none");
		}
	}

	/**
	 * Keeps only the click-window packets sent from index from onward, as their string forms, for
	 * matching.
	 */
	private static List<String> clicks(List<Packet> sent, int from) {
		return sent.subList(from, sent.size()).stream().filter(p -> p instanceof C0EPacketClickWindow)
				.map(String::valueOf).collect(Collectors.toList());
	}
}
