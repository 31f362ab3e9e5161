/*
 * Checks Screen's drawing helpers. drawString centres text in a box through a font renderer that
 * can be swapped. drawRect and drawRectWithShadow are checked through the pixels of Canvas, and
 * percent is checked as a plain fraction.
 */
package util.minecraft.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ixdaren.initclt.util.render.Canvas;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

class ScreenTest {

	@Test
	void drawStringCentresTextInTheBox() {
		Main.start();
		float[] at = new float[2];
		// This font records where it is asked to draw instead of drawing, so the centring can be
		// read back.
		FontRenderer font = new FontRenderer() {
			@Override
			public int drawString(String text, float x, float y, int color, boolean dropShadow) {
				at[0] = x;
				at[1] = y;
				return 0;
			}
		};
		try {
			Screen.changeRenderer(font);
			Screen.drawString("abcde", 10, 20, 100, 20, -1, false);
			// The box is 100 wide and 20 high at (10, 20). The text's left edge is therefore 10 +
			// 50 minus half its width, and its top is 20 + 10 minus half the font height.
			assertEquals(10 + 50 - font.getStringWidth("abcde") / 2, at[0]);
			assertEquals(20 + 10 - font.FONT_HEIGHT / 2, at[1]);
		} finally {
			// The game's own renderer is put back so later drawing uses it.
			Screen.changeRenderer(Minecraft.getMinecraft().fontRendererObj);
		}
	}

	@Test
	void drawRectRoundsTheCorners() {
		Canvas.clear();
		// four pixels a unit, so each quarter-unit strip is one pixel row
		GL11.glScalef(4, 4, 1);
		Screen.drawRect(10, 10, 30, 20, 0xFFFFFFFF);
		// At scale 4 the rectangle's corner (10, 10) is pixel (40, 40), which stays empty. Along
		// the top row the fill starts at pixel 48, two units in, and down the left edge it is
		// filled by pixel 44, one unit down.
		assertEquals(0, Canvas.pixel(40, 40));
		assertEquals(0xFFFFFF, Canvas.pixel(48, 40));
		assertEquals(0, Canvas.pixel(47, 40));
		assertEquals(0xFFFFFF, Canvas.pixel(40, 44));
		assertEquals(0xFFFFFF, Canvas.pixel(100, 60));
	}

	@Test
	void theShadowStaysUnderTheBody() {
		Canvas.clear();
		Screen.drawRectWithShadow(20, 20, 40, 40, 0xFFFFFFFF);
		assertEquals(0xFFFFFF, Canvas.pixel(30, 30));
		assertEquals(0, Canvas.pixel(10, 30), "outside the shadow");
		// Pixel 16 lies four units outside the body's left edge at 20. Being neither empty nor
		// white, it belongs to the shadow ring.
		int ring = Canvas.pixel(16, 30);
		assertEquals(true, ring != 0 && ring != 0xFFFFFF, Integer.toHexString(ring));
	}

	@Test
	void percentKeepsTheFraction() {
		assertEquals(100.0 / 3, Screen.percent(1, 3), 1e-9);
	}
}
