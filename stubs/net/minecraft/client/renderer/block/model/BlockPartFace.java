// Stand-in for the game's class net.minecraft.client.renderer.block.model.BlockPartFace: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

/** A face of a model part: the side it is culled by, its tint index, texture name and texture corners. */
public class BlockPartFace {
	public final EnumFacing cullFace;
	public final int tintIndex;
	public final String texture;
	public final BlockFaceUV blockFaceUV;

	public BlockPartFace(EnumFacing cullFace, int tintIndex, String texture, BlockFaceUV blockFaceUV) {
		this.cullFace = cullFace;
		this.tintIndex = tintIndex;
		this.texture = texture;
		this.blockFaceUV = blockFaceUV;
	}
}
