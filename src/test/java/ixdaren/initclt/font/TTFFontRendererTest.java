package ixdaren.initclt.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;
import ixdaren.initclt.util.render.Canvas;

import org.junit.jupiter.api.Test;

class TTFFontRendererTest {
	
	private final TTFFontRenderer font = CustomFont.FONT_MANAGER.getFont("normal");
	
	@Test
	void widthAddsUpTheCharsAndSkipsColourCodes() {
		assertEquals(2 * font.getWidth("W"), font.getWidth("WW"));
		assertEquals(font.getWidth("W"), font.getWidth("\u00a7cW"));
		assertTrue(CustomFont.FONT_MANAGER.getFont("bold").getWidth("W") > font.getWidth("W") - 0.01f);
	}
	
	@Test
	void textIsDrawnInItsColourWithinItsWidth() {
		Canvas.clear();
		int width = (int) Math.ceil(font.getWidth("WW")), height = (int) Math.ceil(font.getHeight());
		font.drawString("WW", 10, 10, 0xFF0000);
		assertTrue(Canvas.lit(10, 10, width, height) > 10);
		assertEquals(0, Canvas.lit(12 + width, 10, 20, height), "nothing past its width");
		int brightest = 0;
		for (int x = 10; x < 10 + width; x++) {
			int pixel = Canvas.pixel(x, 10 + height / 2);
			assertEquals(0, pixel & 0xFFFF, "red only");
			brightest = Math.max(brightest, pixel >> 16);
		}
		assertTrue(brightest > 200, "the colour given, made opaque: " + brightest);
		Canvas.clear();
		CustomFont.drawCenteredString("WW", 200, 10, -1);
		assertEquals(0, Canvas.lit(200 - width / 2 - 12, 10, 10, height), "centred on x");
		assertTrue(Canvas.lit(200 - width / 2, 10, width, height) > 10);
	}
	
}
