// Stand-in for the game's class net.minecraft.client.renderer.chunk.RenderChunk: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.chunk;

import net.minecraft.util.BlockPos;

/** A 16 x 16 x 16 section of the world as the renderer draws it. */
public class RenderChunk {
	private BlockPos position = BlockPos.ORIGIN;

	/** The block position of the section's lowest corner. */
	public BlockPos getPosition() {
		return this.position;
	}

	public void setPosition(BlockPos position) {
		this.position = position;
	}
}
