package ixdaren.initclt.font.fontrenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

// Draws text in a TrueType font: the glyphs of chars 0-255 are painted once with java.awt into one
// texture, then each char is a textured quad. Glyphs are painted at twice the size they are drawn at,
// so text stays sharp on a scaled screen; widths and heights are in drawn units.
public final class TTFFontRenderer {
	
	private static final int CHARS = 256;
	private static final int ATLAS_WIDTH = 512;
	private static final char FORMAT_CODE = '\u00a7';
	
	private final float[] advance = new float[CHARS];
	private final int[] cellX = new int[CHARS];
	private final int[] cellY = new int[CHARS];
	private final int[] cellWidth = new int[CHARS];
	private final int cellHeight;
	private final BufferedImage atlas;
	private int texture = -1;
	
	public TTFFontRenderer(Font font) {
		BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		Graphics2D sg = scratch.createGraphics();
		sg.setFont(font);
		FontMetrics metrics = sg.getFontMetrics();
		sg.dispose();
		cellHeight = metrics.getHeight();
		int x = 0, y = 0;
		for (int c = 0; c < CHARS; c++) {
			int w = metrics.charWidth((char) c);
			advance[c] = w / 2f;
			cellWidth[c] = w + 2;
			if (x + cellWidth[c] > ATLAS_WIDTH) {
				x = 0;
				y += cellHeight;
			}
			cellX[c] = x;
			cellY[c] = y;
			x += cellWidth[c];
		}
		atlas = new BufferedImage(ATLAS_WIDTH, y + cellHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = atlas.createGraphics();
		g.setFont(font);
		g.setColor(Color.WHITE);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		for (int c = 0; c < CHARS; c++) {
			if (!Character.isISOControl((char) c)) g.drawString(String.valueOf((char) c), cellX[c] + 1, cellY[c] + metrics.getAscent());
		}
		g.dispose();
	}
	
	public float getWidth(String text) {
		float width = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == FORMAT_CODE) i++;
			else width += advance[index(c)];
		}
		return width;
	}
	
	public float getHeight() {
		return cellHeight / 2f;
	}
	
	public void drawString(String text, float x, float y, int color) {
		// a colour given without alpha is drawn opaque
		if ((color & 0xFC000000) == 0) color |= 0xFF000000;
		GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_TEXTURE_BIT | GL11.GL_CURRENT_BIT);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture());
		GL11.glColor4f((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, (color >>> 24) / 255f);
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, 0);
		GL11.glScalef(0.5f, 0.5f, 1);
		float w = atlas.getWidth(), h = atlas.getHeight();
		float pen = 0;
		GL11.glBegin(GL11.GL_QUADS);
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch == FORMAT_CODE) {
				i++;
				continue;
			}
			int c = index(ch);
			float u = cellX[c] / w, v = cellY[c] / h, u2 = (cellX[c] + cellWidth[c]) / w, v2 = (cellY[c] + cellHeight) / h;
			float left = pen - 1, right = left + cellWidth[c];
			GL11.glTexCoord2f(u, v);
			GL11.glVertex2f(left, 0);
			GL11.glTexCoord2f(u, v2);
			GL11.glVertex2f(left, cellHeight);
			GL11.glTexCoord2f(u2, v2);
			GL11.glVertex2f(right, cellHeight);
			GL11.glTexCoord2f(u2, v);
			GL11.glVertex2f(right, 0);
			pen += advance[c] * 2;
		}
		GL11.glEnd();
		GL11.glPopMatrix();
		GL11.glPopAttrib();
	}
	
	public void drawStringWithShadow(String text, float x, float y, int color) {
		if ((color & 0xFC000000) == 0) color |= 0xFF000000;
		// the shadow: a quarter of the colour's brightness, one half unit down and right
		drawString(text, x + 0.5f, y + 0.5f, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
		drawString(text, x, y, color);
	}
	
	public void drawCenteredString(String text, float x, float y, int color) {
		drawString(text, x - getWidth(text) / 2f, y, color);
	}
	
	public void drawCenteredStringWithShadow(String text, float x, float y, int color) {
		drawStringWithShadow(text, x - getWidth(text) / 2f, y, color);
	}
	
	private static int index(char c) {
		return c < CHARS ? c : '?';
	}
	
	// the glyph texture, sent to GL on first use (drawing needs the game's GL context)
	private int texture() {
		if (texture != -1) return texture;
		int w = atlas.getWidth(), h = atlas.getHeight();
		int[] pixels = atlas.getRGB(0, 0, w, h, null, 0, w);
		ByteBuffer buffer = BufferUtils.createByteBuffer(w * h * 4);
		for (int p : pixels) {
			buffer.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >>> 24));
		}
		buffer.flip();
		texture = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
		return texture;
	}
	
}
