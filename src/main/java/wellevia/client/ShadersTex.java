package wellevia.client;

import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/** Images of the three textures a shaders texture has: its colours, its normals and its specular values. */
public class ShadersTex {

	/** A flat normal, pointing straight out of the surface. */
	private static final int NORMAL_FLAT = 0xFF7F7FFF;

	/**
	 * An image of size pixels for each of the three textures, one after the other: the colours all of the
	 * given colour, the normals flat, no specular.
	 */
	public static int[] createAIntImage(int size, int color) {
		int[] image = new int[size * 3];

		for (int i = 0; i < size; i++) {
			image[i] = color;
			image[size + i] = NORMAL_FLAT;
			image[size * 2 + i] = 0;
		}

		return image;
	}

	/** Uploads each third of src (width x height ARGB pixels) to its texture of multiTex. */
	public static void setupTexture(MultiTexID multiTex, int[] src, int width, int height, boolean linear, boolean clamp) {
		int size = width * height;
		int[] ids = {multiTex.base, multiTex.norm, multiTex.spec};

		for (int i = 0; i < ids.length; i++) {
			IntBuffer buffer = BufferUtils.createIntBuffer(size);
			buffer.put(src, size * i, size).flip();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, ids[i]);
			int filter = linear ? GL11.GL_LINEAR : GL11.GL_NEAREST;
			int wrap = clamp ? GL12.GL_CLAMP_TO_EDGE : GL11.GL_REPEAT;
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
		}

		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
	}
}
