// Stand-in for the game's interface net.minecraft.client.renderer.IImageBuffer: not the game's code; only the members this project calls.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

/** Gets a downloaded image before it becomes a texture, and hears when it is there. */
public interface IImageBuffer {
	BufferedImage parseUserSkin(BufferedImage image);

	void skinAvailable();
}
