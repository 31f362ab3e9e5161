// Stand-in for the game's class net.minecraft.client.renderer.ThreadDownloadImageData: not the game's code; only the members this project calls.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * A texture to be downloaded from imageUrl. The stand-in connects nowhere: loading it only keeps the
 * download in the list of requested ones; setBufferedImage is what the download would do once an image
 * came back.
 */
public class ThreadDownloadImageData implements ITextureObject {
	/** Every download started (by loading the texture), in order. */
	public static final List<ThreadDownloadImageData> requested = new ArrayList<ThreadDownloadImageData>();
	private final String imageUrl;
	private final IImageBuffer imageBuffer;
	private BufferedImage bufferedImage;
	/** Whether the download found an image; null while none has come back. */
	public Boolean imageFound = null;
	/** Whether the download goes through the HTTP pipeline. */
	public boolean pipeline = false;

	/**
	 * Ignores the cache file and fallback location, which the game's reads before downloading.
	 */
	public ThreadDownloadImageData(File cacheFile, String imageUrl, ResourceLocation textureResourceLocation, IImageBuffer imageBuffer) {
		this.imageUrl = imageUrl;
		this.imageBuffer = imageBuffer;
	}

	@Override
	public void loadTexture(IResourceManager resourceManager) {
		requested.add(this);
	}

	/**
	 * Always -1, so no GL texture is made; the game's class allocates one.
	 */
	@Override
	public int getGlTextureId() {
		return -1;
	}

	/** What the download does when it ends: the image (null if none was found) goes through the buffer. */
	public void setBufferedImage(BufferedImage image) {
		if (image != null && this.imageBuffer != null)
			image = this.imageBuffer.parseUserSkin(image);
		this.bufferedImage = image;
		this.imageFound = image != null;
		if (image != null && this.imageBuffer != null)
			this.imageBuffer.skinAvailable();
	}

	public BufferedImage getBufferedImage() {
		return this.bufferedImage;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}
}
