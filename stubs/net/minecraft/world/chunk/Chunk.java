// Stand-in for the game's class net.minecraft.world.chunk.Chunk: not the game's code; only the members this project calls.
package net.minecraft.world.chunk;

/** A 16 x 256 x 16 column of the world at chunk coordinates (x, z). */
public class Chunk {
	public final int xPosition;
	public final int zPosition;
	/** Whether an entity is in the chunk. */
	private boolean hasEntities;

	public Chunk(int x, int z) {
		this.xPosition = x;
		this.zPosition = z;
	}

	public void setHasEntities(boolean hasEntities) {
		this.hasEntities = hasEntities;
	}
}
