// Stand-in for the game's class net.minecraft.client.gui.ScaledResolution: not the game's code; only the members this project calls.
// The window size divided by the largest whole factor that keeps at least 320 x 240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
	private final int scaledWidth;
	private final int scaledHeight;
	private int scaleFactor = 1;

	/**
	 * Ignores the game's GUI-scale setting and rounds sizes down where the game rounds up.
	 */
	public ScaledResolution(Minecraft mc) {
		while (mc.displayWidth / (this.scaleFactor + 1) >= 320 && mc.displayHeight / (this.scaleFactor + 1) >= 240)
			this.scaleFactor++;
		this.scaledWidth = mc.displayWidth / this.scaleFactor;
		this.scaledHeight = mc.displayHeight / this.scaleFactor;
	}

	public int getScaledWidth() {
		return this.scaledWidth;
	}

	public int getScaledHeight() {
		return this.scaledHeight;
	}
}
