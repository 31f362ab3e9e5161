// Stand-in for the game's class net.minecraft.client.renderer.texture.TextureManager: not the game's code; only the members this project calls.
// There is no art: each location binds its own blank (white, 1 x 1) placeholder texture.
package net.minecraft.client.renderer.texture;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager {
	private final Map<ResourceLocation, Integer> textures = new HashMap<ResourceLocation, Integer>();
	private final Map<ResourceLocation, ITextureObject> textureObjects = new HashMap<ResourceLocation, ITextureObject>();

	public ITextureObject getTexture(ResourceLocation location) {
		return this.textureObjects.get(location);
	}

	/** Keeps the texture under the location and loads it; false if it failed to load. */
	public boolean loadTexture(ResourceLocation location, ITextureObject texture) {
		this.textureObjects.put(location, texture);
		try {
			texture.loadTexture(net.minecraft.client.Minecraft.getMinecraft().getResourceManager());
			return true;
		} catch (java.io.IOException e) {
			System.out.println("Failed to load texture: " + location + ": " + e);
			return false;
		}
	}

	public void bindTexture(ResourceLocation resource) {
		// Looks only in its own map of blank textures and never binds an object given to
		// loadTexture, whereas the game binds that loaded object's texture and loads one from the
		// location when there is none.
		Integer id = this.textures.get(resource);
		if (id == null) {
			id = GL11.glGenTextures();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
			ByteBuffer white = BufferUtils.createByteBuffer(4);
			white.put(new byte[] { -1, -1, -1, -1 }).flip();
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 1, 1, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, white);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
			this.textures.put(resource, id);
		}
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
	}
}
