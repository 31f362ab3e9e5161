// Stand-in for the game's class net.minecraft.client.renderer.GlStateManager: not the game's code; only the members this project calls.
// Each call goes straight to GL.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {

	public static void pushMatrix() {
		GL11.glPushMatrix();
	}

	public static void popMatrix() {
		GL11.glPopMatrix();
	}

	public static void translate(float x, float y, float z) {
		GL11.glTranslatef(x, y, z);
	}

	public static void scale(float x, float y, float z) {
		GL11.glScalef(x, y, z);
	}

	/**
	 * Always calls GL; the game's skips it when its cached flag already matches.
	 */
	public static void enableCull() {
		GL11.glEnable(GL11.GL_CULL_FACE);
	}

	public static void disableCull() {
		GL11.glDisable(GL11.GL_CULL_FACE);
	}
}
