// Stand-in for the game's class net.minecraft.client.renderer.block.model.BreakingFour: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.block.model;

/** A quad drawn with the block-breaking texture over it. */
public class BreakingFour extends BakedQuad {
	/**
	 * Copies the quad; the game's also remaps its UVs.
	 */
	public BreakingFour(BakedQuad quad) {
		super(quad.vertexData, quad.tintIndex, quad.face);
	}
}
