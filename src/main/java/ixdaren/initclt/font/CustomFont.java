package ixdaren.initclt.font;

import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

// The client's TrueType fonts, each made on its first request and kept.
public final class CustomFont {
	
	public static final CustomFont FONT_MANAGER = new CustomFont();
	
	private static final int SIZE = 18;
	
	private final Map<String, TTFFontRenderer> fonts = new HashMap<String, TTFFontRenderer>();
	
	// "bold" is the bold face; any other name ("normal") the plain one
	public TTFFontRenderer getFont(String name) {
		TTFFontRenderer font = fonts.get(name);
		if (font == null) {
			font = new TTFFontRenderer(new Font(Font.SANS_SERIF, "bold".equals(name) ? Font.BOLD : Font.PLAIN, SIZE));
			fonts.put(name, font);
		}
		return font;
	}
	
	public static void drawCenteredString(String text, double x, double y, int color) {
		FONT_MANAGER.getFont("normal").drawCenteredString(text, (float) x, (float) y, color);
	}
	
}
