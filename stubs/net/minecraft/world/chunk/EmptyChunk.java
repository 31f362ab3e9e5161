// Stand-in for the game's class net.minecraft.world.chunk.EmptyChunk: not the game's code; only the members this project calls.
package net.minecraft.world.chunk;

/** The chunk given for a place that is not loaded: it holds nothing. */
public class EmptyChunk extends Chunk {
	public EmptyChunk(int x, int z) {
		super(x, z);
	}
}
