// Stand-in for the game's class net.minecraft.client.renderer.texture.TextureAtlasSprite: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.texture;

/** A named part of the blocks' texture sheet (blank here). */
public class TextureAtlasSprite {
	private final String iconName;

	public TextureAtlasSprite(String iconName) {
		this.iconName = iconName;
	}
}
