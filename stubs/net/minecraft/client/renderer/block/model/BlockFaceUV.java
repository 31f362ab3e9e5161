// Stand-in for the game's class net.minecraft.client.renderer.block.model.BlockFaceUV: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.block.model;

/** A face's texture corners (u1, v1, u2, v2, in 0..16) and rotation in degrees. */
public class BlockFaceUV {
	public float[] uvs;
	public final int rotation;

	public BlockFaceUV(float[] uvs, int rotation) {
		this.uvs = uvs;
		this.rotation = rotation;
	}
}
