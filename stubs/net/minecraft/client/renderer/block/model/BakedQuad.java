// Stand-in for the game's class net.minecraft.client.renderer.block.model.BakedQuad: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

/** One textured square of a model: its vertex data, tint index and the side it faces. */
public class BakedQuad {
	protected final int[] vertexData;
	protected final int tintIndex;
	protected final EnumFacing face;

	public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face) {
		this.vertexData = vertexData;
		this.tintIndex = tintIndex;
		this.face = face;
	}

	public int getTintIndex() {
		return this.tintIndex;
	}

	public EnumFacing getFace() {
		return this.face;
	}
}
