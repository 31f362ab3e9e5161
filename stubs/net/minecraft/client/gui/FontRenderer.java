// Stand-in for the game's class net.minecraft.client.gui.FontRenderer: not the game's code; only the members this project calls.
// It has no glyphs: drawing shows nothing; every character counts 6 pixels wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public int FONT_HEIGHT = 9;

	/** The text broken into lines no wider than the width, between words where it can. */
	public List<String> listFormattedStringToWidth(String text, int width) {
		List<String> lines = new ArrayList<String>();
		for (String paragraph : text.split("\n")) {
			String line = "";
			for (String word : paragraph.split(" ")) {
				String longer = line.isEmpty() ? word : line + " " + word;
				// A word wider than the width keeps an overlong line of its own here; the game's
				// FontRenderer splits such a word.
				if (this.getStringWidth(longer) > width && !line.isEmpty()) {
					lines.add(line);
					longer = word;
				}
				line = longer;
			}
			lines.add(line);
		}
		return lines;
	}

	public int getStringWidth(String text) {
		return text.length() * 6;
	}

	/** Returns the x where the text ends; draws nothing (no glyphs here). */
	public int drawString(String text, float x, float y, int color, boolean dropShadow) {
		return (int) x + (text == null ? 0 : this.getStringWidth(text));
	}

	public int drawStringWithShadow(String text, float x, float y, int color) {
		return this.drawString(text, x, y, color, true);
	}

	public int drawCenteredString(String text, double x, double y, int color) {
		return this.drawString(text, (float) (x - this.getStringWidth(text) / 2.0), (float) y, color, false);
	}

	public int drawCenteredStringWithShadow(String text, double x, double y, int color) {
		return this.drawString(text, (float) (x - this.getStringWidth(text) / 2.0), (float) y, color, true);
	}
}
