/*
 * Gives render tests a known surface to draw on: clear starts the game, sets a projection with y
 * running down so that coordinates match window pixels, turns off state that earlier drawing may
 * have left on, and fills the back buffer black. pixel and lit then read that back buffer, so they
 * belong after clear and the drawing under test.
 */
package ixdaren.initclt.util.render;

import java.nio.ByteBuffer;

import net.minecraft.client.main.Main;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;

// The started game's window, cleared black, one unit a pixel from its top left; and its pixels read back
public final class Canvas {
	
	private Canvas() {
	}
	
	public static void clear() {
		Main.start();
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// Bottom at the height and top at 0 flips y, so (0, 0) is the window's top left.
		GL11.glOrtho(0, Display.getWidth(), Display.getHeight(), 0, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		// what other drawing may have left on
		GL20.glUseProgram(0);
		GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
		GL11.glDrawBuffer(GL11.GL_BACK);
		GL11.glReadBuffer(GL11.GL_BACK);
		GL11.glViewport(0, 0, Display.getWidth(), Display.getHeight());
		GL11.glColorMask(true, true, true, true);
		GL11.glDisable(GL11.GL_SCISSOR_TEST);
		GL11.glDisable(GL11.GL_STENCIL_TEST);
		GL11.glDisable(GL11.GL_FOG);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glClearColor(0, 0, 0, 1);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
	}
	
	// 0xRRGGBB at (x, y) from the top left
	public static int pixel(int x, int y) {
		ByteBuffer buffer = BufferUtils.createByteBuffer(4);
		// GL counts rows from the bottom, so row y from the top is height - 1 - y; on a
		// 600-pixel-high window y = 0 reads row 599.
		GL11.glReadPixels(x, Display.getHeight() - 1 - y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
		// Byte 3, alpha, is dropped; masking with 255 undoes Java's sign extension for bytes above
		// 127.
		return (buffer.get(0) & 255) << 16 | (buffer.get(1) & 255) << 8 | buffer.get(2) & 255;
	}
	
	// How many pixels in the box are not black
	public static int lit(int x, int y, int width, int height) {
		// Each pixel is its own readback, so a w by h box costs w * h calls to glReadPixels.
		int count = 0;
		for (int i = x; i < x + width; i++)
			for (int j = y; j < y + height; j++)
				if (pixel(i, j) != 0) count++;
		return count;
	}
	
}
