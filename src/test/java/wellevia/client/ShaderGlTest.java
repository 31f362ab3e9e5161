/*
 * Runs on the GL context created when the game starts. It compiles a small fragment shader with
 * two uniforms and reads those uniforms back from GL to see what ShaderUniformInt and
 * ShaderUniformFloat4 actually uploaded. A uniform keeps the last value it sent and uploads only a
 * value that differs. setProgram looks the location up again in the new program. DefaultTexture is
 * checked by reading each of its three textures back as a packed pixel.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.ARBFragmentShader;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import net.minecraft.client.main.Main;

/** On the GL context of the host's window. */
class ShaderGlTest {

	/**
	 * Both uniforms feed the output colour, so the linker keeps them active and gives them
	 * locations.
	 */
	private static final String SOURCE = "uniform int count; uniform vec4 tint; void main() { gl_FragColor = tint * float(count); }";

	@BeforeAll
	static void start() {
		Main.start();
	}

	/**
	 * Each call compiles, links and makes current a new program, so each setProgram below sees a
	 * distinct program whose uniforms still hold their initial values.
	 */
	private static int program() {
		int shader = ARBShaderObjects.glCreateShaderObjectARB(ARBFragmentShader.GL_FRAGMENT_SHADER_ARB);
		ARBShaderObjects.glShaderSourceARB(shader, SOURCE);
		ARBShaderObjects.glCompileShaderARB(shader);
		int program = ARBShaderObjects.glCreateProgramObjectARB();
		ARBShaderObjects.glAttachObjectARB(program, shader);
		ARBShaderObjects.glLinkProgramARB(program);
		ARBShaderObjects.glUseProgramObjectARB(program);
		return program;
	}

	private static int readInt(ShaderUniformBase uniform) {
		// Room for sixteen ints is allocated, although only the first is read.
		IntBuffer buffer = BufferUtils.createIntBuffer(16);
		ARBShaderObjects.glGetUniformARB(uniform.getProgram(), uniform.getLocation(), buffer);
		return buffer.get(0);
	}

	private static float[] readFloat4(ShaderUniformBase uniform) {
		FloatBuffer buffer = BufferUtils.createFloatBuffer(16);
		ARBShaderObjects.glGetUniformARB(uniform.getProgram(), uniform.getLocation(), buffer);
		return new float[] {buffer.get(0), buffer.get(1), buffer.get(2), buffer.get(3)};
	}

	@Test
	void intUniformUploadsOnlyAChangedValue() {
		ShaderUniformInt uniform = new ShaderUniformInt("count");
		uniform.setProgram(program());
		assertTrue(uniform.isDefined());

		uniform.setValue(3);
		assertEquals(3, readInt(uniform));
		// changed behind the uniform's back: the same value again is not uploaded
		ARBShaderObjects.glUniform1iARB(uniform.getLocation(), 7);
		uniform.setValue(3);
		// The 7 is still there, which shows the repeated 3 was skipped rather than sent.
		assertEquals(7, readInt(uniform));

		// a new program: the location is looked up again and the value uploaded anew
		uniform.setProgram(program());
		uniform.setValue(3);
		assertEquals(3, readInt(uniform));
		assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
	}

	@Test
	void float4UniformUploadsOnlyAChangedValue() {
		ShaderUniformFloat4 uniform = new ShaderUniformFloat4("tint");
		uniform.setProgram(program());

		uniform.setValue(0.25F, 0.5F, 0.75F, 1.0F);
		assertArrayEquals(new float[] {0.25F, 0.5F, 0.75F, 1.0F}, readFloat4(uniform));
		ARBShaderObjects.glUniform4fARB(uniform.getLocation(), 1.0F, 1.0F, 1.0F, 1.0F);
		uniform.setValue(0.25F, 0.5F, 0.75F, 1.0F);
		assertArrayEquals(new float[] {1.0F, 1.0F, 1.0F, 1.0F}, readFloat4(uniform));
		// one component changed: all four are uploaded
		uniform.setValue(0.25F, 0.5F, 0.75F, 0.5F);
		assertArrayEquals(new float[] {0.25F, 0.5F, 0.75F, 0.5F}, readFloat4(uniform));

		uniform.setProgram(program());
		// After a new program the cached values are cleared to zeros, so the next setValue uploads
		// whatever it is given.
		assertArrayEquals(new float[] {0.0F, 0.0F, 0.0F, 0.0F}, uniform.getValues());
		assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
	}

	@Test
	void uniformMissingFromTheProgramUploadsNothing() {
		ShaderUniformInt uniform = new ShaderUniformInt("absent");
		uniform.setProgram(program());
		// absent does not appear in the shader, so no location is found. setValue then stores
		// nothing, getValue stays -1, and no GL error is raised.
		assertFalse(uniform.isDefined());
		uniform.setValue(5);
		assertEquals(-1, uniform.getValue());
		assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
	}

	@Test
	void defaultTextureIsOneWhitePixelWithFlatNormal() {
		DefaultTexture texture = new DefaultTexture();
		MultiTexID ids = texture.getMultiTexID();
		// The base id is the texture's main GL id.
		assertEquals(ids.base, texture.getGlTextureId());

		// Read as BGRA with 8_8_8_8_REV, a pixel packs as 0xAARRGGBB. The base texture is opaque
		// white, the normal texture is the flat normal named by the test, and the specular texture
		// is all zero.
		assertEquals(0xFFFFFFFF, pixel(ids.base));
		assertEquals(0xFF7F7FFF, pixel(ids.norm));
		assertEquals(0, pixel(ids.spec));
	}

	private static int pixel(int id) {
		IntBuffer buffer = BufferUtils.createIntBuffer(1);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
		return buffer.get(0);
	}
}
