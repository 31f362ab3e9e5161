package ixdaren.initclt.util.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class RenderUtilTest {
	
	@Test
	void roundedRectFillsAllButItsCorners() {
		Canvas.clear();
		RenderUtil.roundedRect(10, 10, 40, 20, 6, Color.GREEN);
		assertEquals(0x00FF00, Canvas.pixel(30, 20));
		assertEquals(0x00FF00, Canvas.pixel(11, 20), "the straight left edge");
		assertEquals(0, Canvas.pixel(10, 10), "the rounded corner");
		assertEquals(0, Canvas.pixel(51, 20));
	}
	
	@Test
	void circleFillsItsRadius() {
		Canvas.clear();
		RenderUtil.circle(100, 100, 10, new Color(0, 0, 255, 255));
		assertEquals(0x0000FF, Canvas.pixel(100, 100));
		assertEquals(0x0000FF, Canvas.pixel(100, 92));
		assertEquals(0, Canvas.pixel(108, 108), "outside the round");
	}
	
}
