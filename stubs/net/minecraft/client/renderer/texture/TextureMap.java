// Stand-in for the game's class net.minecraft.client.renderer.texture.TextureMap: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

/** The blocks' texture sheet: one blank sprite per name, made when first asked for. */
public class TextureMap {
	private final Map<String, TextureAtlasSprite> mapUploadedSprites = new HashMap<String, TextureAtlasSprite>();

	public TextureAtlasSprite getAtlasSprite(String iconName) {
		TextureAtlasSprite sprite = this.mapUploadedSprites.get(iconName);
		// An unknown name makes and keeps a new sprite here, unlike the game, which gives its
		// missing-texture sprite.
		if (sprite == null) {
			sprite = new TextureAtlasSprite(iconName);
			this.mapUploadedSprites.put(iconName, sprite);
		}
		return sprite;
	}
}
