// Stand-in for the game's class net.minecraft.client.renderer.ViewFrustum: not the game's code; only the members this project calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;

/** The render chunks around the viewer. */
public class ViewFrustum {
	public RenderChunk[] renderChunks = new RenderChunk[0];

	/** The render chunk holding the block position, or null when there is none. */
	public RenderChunk getRenderChunk(BlockPos pos) {
		BlockPos corner = new BlockPos(pos.getX() & ~15, pos.getY() & ~15, pos.getZ() & ~15);
		for (RenderChunk renderChunk : this.renderChunks) {
			if (renderChunk.getPosition().equals(corner)) {
				return renderChunk;
			}
		}
		return null;
	}
}
