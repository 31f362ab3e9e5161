// Stand-in for the game's class net.minecraft.client.gui.GuiVideoSettings: not the game's code; only the members this project calls.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class GuiVideoSettings extends GuiScreen {

	public static int getButtonWidth(GuiButton button) {
		return button.width;
	}

	public static int getButtonHeight(GuiButton button) {
		return button.height;
	}

	/** Fills the box with colours fading from top to bottom (plain GL); the screen is where it is drawn. */
	public static void drawGradientRect(GuiScreen screen, int left, int top, int right, int bottom, int startColor, int endColor) {
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		GL11.glBegin(GL11.GL_QUADS);
		color(startColor);
		GL11.glVertex2d(right, top);
		GL11.glVertex2d(left, top);
		color(endColor);
		GL11.glVertex2d(left, bottom);
		GL11.glVertex2d(right, bottom);
		GL11.glEnd();
		GL11.glShadeModel(GL11.GL_FLAT);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}

	private static void color(int argb) {
		GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >> 24 & 255) / 255.0F);
	}
}
