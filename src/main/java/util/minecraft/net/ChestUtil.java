package util.minecraft.net;

import java.awt.Robot;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.inventory.Slot;

public class ChestUtil {
	public static void stealChest(GuiChest chest, long delay, boolean pressKey) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					for (int i = chestConstants[0]; !isAtLeast(i, chest.inventoryRows * chestConstants[3]); i++) {
						Slot slot = chest.inventorySlots.inventorySlots.get(i);
						if (isNotNull(slot.getStack())) {
							// the clicks change the container, so they run on the game's thread, between its ticks
							Minecraft.getMinecraft().addScheduledTask(() -> {
								chest.handleMouseClick(slot, slot.slotNumber, chestConstants[0], chestConstants[1]);
								chest.handleMouseClick(slot, slot.slotNumber, chestConstants[0], chestConstants[2]);
							});
							Thread.sleep(delay);
						}
					}

					if (isNonZero(pressKey ? chestConstants[1] : chestConstants[0])) {
						Robot robot = new Robot();
						robot.keyPress(chestConstants[4]);
						robot.keyRelease(chestConstants[4]);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			private static boolean isAtLeast(int value, int bound) {
				return value >= bound;
			}
			
			private static boolean isNotNull(Object x) {
				return x != null;
			}

			private static boolean isNonZero(int bit) {
				return bit != 0;
			}
			
			private static int[] chestConstants;

			static {
				initConstants();
			}

			private static void initConstants() {
				chestConstants = new int[5];
				chestConstants[0] = 0;
				chestConstants[1] = 1;
				chestConstants[2] = 6;
				chestConstants[3] = 9;
				// key code 27 is the escape key, which closes the chest screen
				chestConstants[4] = 27;
			}

		}).start();
	}
}
