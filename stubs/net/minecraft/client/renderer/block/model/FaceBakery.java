// Stand-in for the game's class net.minecraft.client.renderer.block.model.FaceBakery: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class FaceBakery {

	/**
	 * The quad on the given side of the box from posFrom to posTo (in 1/16 of a block): its four corners' x, y, z
	 * in blocks. The stand-in leaves out rotation, texture corners and shading.
	 */
	public BakedQuad makeBakedQuad(Vector3f posFrom, Vector3f posTo, BlockPartFace face, TextureAtlasSprite sprite,
			EnumFacing facing, ModelRotation modelRotation, BlockPartRotation partRotation, boolean uvLocked, boolean shade) {
		float[] lo = { posFrom.x / 16.0F, posFrom.y / 16.0F, posFrom.z / 16.0F };
		float[] hi = { posTo.x / 16.0F, posTo.y / 16.0F, posTo.z / 16.0F };
		int axis = facing == EnumFacing.DOWN || facing == EnumFacing.UP ? 1 : (facing == EnumFacing.NORTH || facing == EnumFacing.SOUTH ? 2 : 0);
		boolean positive = facing == EnumFacing.UP || facing == EnumFacing.SOUTH || facing == EnumFacing.EAST;
		int[][] corners = { { 0, 0 }, { 0, 1 }, { 1, 1 }, { 1, 0 } };
		int[] vertexData = new int[12];
		for (int i = 0; i < 4; i++) {
			float[] pos = new float[3];
			pos[axis] = positive ? hi[axis] : lo[axis];
			pos[(axis + 1) % 3] = corners[i][0] == 0 ? lo[(axis + 1) % 3] : hi[(axis + 1) % 3];
			pos[(axis + 2) % 3] = corners[i][1] == 0 ? lo[(axis + 2) % 3] : hi[(axis + 2) % 3];
			for (int k = 0; k < 3; k++)
				vertexData[i * 3 + k] = Float.floatToRawIntBits(pos[k]);
		}
		return new BakedQuad(vertexData, face.tintIndex, facing);
	}
}
