package ixdaren.initclt.util.render;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

// Plain GL drawing for the client's overlay, and the frame timing the event handler keeps.
public final class RenderUtil {
	
	// Time between the last two frames of each kind, in hundredths of a second, and when the last one was drawn
	public static float delta2DFrameTime;
	public static float delta3DFrameTime;
	public static long last2DFrame = System.currentTimeMillis();
	public static long last3DFrame = System.currentTimeMillis();
	
	private RenderUtil() {
	}
	
	public static void color(Color color) {
		GL11.glColor4f(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, color.getAlpha() / 255f);
	}
	
	// A filled circle round (x, y)
	public static void circle(double x, double y, double radius, Color color) {
		begin(color);
		GL11.glBegin(GL11.GL_TRIANGLE_FAN);
		GL11.glVertex2d(x, y);
		for (int i = 0; i <= 36; i++) {
			double angle = Math.PI * 2 * i / 36;
			GL11.glVertex2d(x + Math.cos(angle) * radius, y + Math.sin(angle) * radius);
		}
		GL11.glEnd();
		end();
	}
	
	// A filled rectangle from (x, y), width by height, its corners rounded with the radius
	public static void roundedRect(double x, double y, double width, double height, double radius, Color color) {
		radius = Math.min(radius, Math.min(width, height) / 2);
		begin(color);
		GL11.glBegin(GL11.GL_POLYGON);
		corner(x + width - radius, y + height - radius, radius, 0);
		corner(x + radius, y + height - radius, radius, 90);
		corner(x + radius, y + radius, radius, 180);
		corner(x + width - radius, y + radius, radius, 270);
		GL11.glEnd();
		end();
	}
	
	// A quarter circle round (cx, cy), from the angle on (in degrees, clockwise on screen)
	private static void corner(double cx, double cy, double radius, int from) {
		for (int degrees = from; degrees <= from + 90; degrees += 15) {
			double angle = Math.toRadians(degrees);
			GL11.glVertex2d(cx + Math.cos(angle) * radius, cy + Math.sin(angle) * radius);
		}
	}
	
	private static void begin(Color color) {
		GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_CURRENT_BIT);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		color(color);
	}
	
	private static void end() {
		GL11.glPopAttrib();
	}
	
}
