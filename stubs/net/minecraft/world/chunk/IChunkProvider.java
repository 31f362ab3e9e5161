// Stand-in for the game's class net.minecraft.world.chunk.IChunkProvider: not the game's code; only the members this project calls.
package net.minecraft.world.chunk;

public interface IChunkProvider {
	boolean chunkExists(int x, int z);

	Chunk provideChunk(int x, int z);
}
