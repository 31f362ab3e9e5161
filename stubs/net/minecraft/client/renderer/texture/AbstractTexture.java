// Stand-in for the game's class net.minecraft.client.renderer.texture.AbstractTexture: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.texture;

import org.lwjgl.opengl.GL11;

import wellevia.client.MultiTexID;

/** A GL texture; with shaders it has two more beside it (normals and specular values). */
public abstract class AbstractTexture implements ITextureObject {
	protected int glTextureId = -1;
	private MultiTexID multiTex;

	public int getGlTextureId() {
		if (this.glTextureId == -1) {
			this.glTextureId = GL11.glGenTextures();
		}
		return this.glTextureId;
	}

	/** The texture and its two companions, made on first use. */
	public MultiTexID getMultiTexID() {
		if (this.multiTex == null) {
			this.multiTex = new MultiTexID(this.getGlTextureId(), GL11.glGenTextures(), GL11.glGenTextures());
		}
		return this.multiTex;
	}
}
