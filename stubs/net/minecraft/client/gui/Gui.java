// Stand-in for the game's class net.minecraft.client.gui.Gui: not the game's code; only the members this project calls.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class Gui {

	/** Fills the box between the two corners with an ARGB colour (plain GL). */
	public static void drawRect(double left, double top, double right, double bottom, int color) {
		if (left < right) {
			double swap = left;
			left = right;
			right = swap;
		}
		if (top < bottom) {
			double swap = top;
			top = bottom;
			bottom = swap;
		}
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F,
				(color >> 24 & 255) / 255.0F);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glVertex2d(left, bottom);
		GL11.glVertex2d(right, bottom);
		GL11.glVertex2d(right, top);
		GL11.glVertex2d(left, top);
		GL11.glEnd();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}

	/** Draws the part (u, v, width, height) of the bound texture, sized textureWidth x textureHeight, at (x, y). */
	public static void drawModalRectWithCustomSizedTexture(int x, int y, float u, float v, int width, int height,
			float textureWidth, float textureHeight) {
		float fu = 1.0F / textureWidth;
		float fv = 1.0F / textureHeight;
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(u * fu, (v + height) * fv);
		GL11.glVertex2f(x, y + height);
		GL11.glTexCoord2f((u + width) * fu, (v + height) * fv);
		GL11.glVertex2f(x + width, y + height);
		GL11.glTexCoord2f((u + width) * fu, v * fv);
		GL11.glVertex2f(x + width, y);
		GL11.glTexCoord2f(u * fu, v * fv);
		GL11.glVertex2f(x, y);
		GL11.glEnd();
	}

	public void drawCenteredString(FontRenderer fontRendererIn, String text, double x, double y, int color) {
		fontRendererIn.drawStringWithShadow(text, (float) (x - fontRendererIn.getStringWidth(text) / 2.0), (float) y,
				color);
	}
}
