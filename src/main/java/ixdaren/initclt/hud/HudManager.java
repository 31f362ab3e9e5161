/*
 * Static drawing helpers: a one-pixel outline, a random integer, and a background texture
 * stretched over the whole current screen.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class HudManager implements MCInstances {

	/**
	 * Each edge is a one-pixel strip inside the box in a darker shade of color, so nothing is
	 * drawn past x+width or y+height.
	 */
	public static void borderRect(double x, double y, double width, double height, Color color) {
		// TOP
		Gui.drawRect(x, y, x + width, y + 1, color.darker()
				.getRGB());
		// LEFT
		Gui.drawRect(x, y, x + 1, y + height, color.darker()
				.getRGB());
		// RIGHT
		Gui.drawRect(x + width - 1, y, x + width, y + height, color.darker()
				.getRGB());
		// BOTTOM
		Gui.drawRect(x, y + height - 1, x + width, y + height, color.darker()
				.getRGB());
	}

	/**
	 * With non-negative min the result lies in [min, max), e.g. min 2 and max 5 give 2, 3 or 4.
	 */
	public static int random(int min, int max) {
		return (int) (Math.random() * ((max - min)) + min);
	}

	public static void drawBackground() {

		RenderUtil.color(Color.white);
		Minecraft.getMinecraft()
				.getTextureManager()
				.bindTexture(Client.backgroundTexture);

		// Needs a non-null current screen; white is set on both sides so the image is untinted and
		// later draws start from white.
		Gui.drawModalRectWithCustomSizedTexture(0, 0, 0, 0, mc.currentScreen.width, mc.currentScreen.height,
				mc.currentScreen.width, mc.currentScreen.height);

		RenderUtil.color(Color.white);
	}

}
