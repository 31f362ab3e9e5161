// Stand-in for the game's class net.minecraft.client.renderer.block.model.FaceBakery: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class FaceBakery {

	/** The quad on the given side of the box: its tint and side. The stand-in computes no vertices. */
	public BakedQuad makeBakedQuad(Vector3f posFrom, Vector3f posTo, BlockPartFace face, TextureAtlasSprite sprite,
			EnumFacing facing, ModelRotation modelRotation, BlockPartRotation partRotation, boolean uvLocked, boolean shade) {
		return new BakedQuad(new int[0], face.tintIndex, facing);
	}
}
