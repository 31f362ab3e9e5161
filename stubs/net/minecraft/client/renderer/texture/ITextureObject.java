// Stand-in for the game's interface net.minecraft.client.renderer.texture.ITextureObject: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;

public interface ITextureObject {
	void loadTexture(IResourceManager resourceManager) throws IOException;

	int getGlTextureId();
}
