// Stand-in for the game's class net.minecraft.client.renderer.RenderGlobal: not the game's code; only the members this project calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.EnumFacing;

public class RenderGlobal {

	/** A chunk section to draw, with the side it was reached from and its step count from the viewer. */
	public static class ContainerLocalRenderInformation {
		final RenderChunk renderChunk;
		final EnumFacing facing;
		final int counter;

		public ContainerLocalRenderInformation(RenderChunk renderChunk, EnumFacing facing, int counter) {
			this.renderChunk = renderChunk;
			this.facing = facing;
			this.counter = counter;
		}
	}
}
