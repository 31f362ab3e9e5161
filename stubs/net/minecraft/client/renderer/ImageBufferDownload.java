// Stand-in for the game's class net.minecraft.client.renderer.ImageBufferDownload: not the game's code; only the members this project calls.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

/** Keeps a downloaded image as it is (the game's skin reshaping is not here). */
public class ImageBufferDownload implements IImageBuffer {
	@Override
	public BufferedImage parseUserSkin(BufferedImage image) {
		return image;
	}

	@Override
	public void skinAvailable() {
	}
}
