// Stand-in for the game's class net.minecraft.world.World: not the game's code; only the members this project calls.
// Blocks are kept only where set; everywhere else is air.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

public class World implements IBlockAccess {
	public final List<Entity> loadedEntityList = new ArrayList<Entity>();
	public final List<EntityPlayer> playerEntities = new ArrayList<EntityPlayer>();
	private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
	private long worldTime;
	private float rainStrength;
	private float thunderStrength;

	public IBlockState getBlockState(BlockPos pos) {
		IBlockState state = this.blocks.get(pos);
		return state != null ? state : new BlockStateBase(Blocks.air, 0);
	}

	public boolean setBlockState(BlockPos pos, IBlockState state) {
		this.blocks.put(pos, state);
		return true;
	}

	/** The loaded chunks: those that hold a block set in the world, as they are when asked. */
	public IChunkProvider getChunkProvider() {
		final Set<Long> loaded = new HashSet<Long>();
		for (BlockPos pos : this.blocks.keySet())
			loaded.add(chunkKey(pos.getX() >> 4, pos.getZ() >> 4));
		return new IChunkProvider() {
			public boolean chunkExists(int x, int z) {
				return loaded.contains(chunkKey(x, z));
			}

			public Chunk provideChunk(int x, int z) {
				return this.chunkExists(x, z) ? new Chunk(x, z) : new EmptyChunk(x, z);
			}
		};
	}

	private static long chunkKey(int x, int z) {
		return (long) x << 32 | (z & 0xFFFFFFFFL);
	}

	/** The position just above the highest block (not air) in the column of pos; y 0 when the column is empty. */
	public BlockPos getPrecipitationHeight(BlockPos pos) {
		int top = -1;
		for (Map.Entry<BlockPos, IBlockState> entry : this.blocks.entrySet())
			if (entry.getKey().getX() == pos.getX() && entry.getKey().getZ() == pos.getZ()
					&& entry.getValue().getBlock() != Blocks.air)
				top = Math.max(top, entry.getKey().getY());
		return new BlockPos(pos.getX(), top + 1, pos.getZ());
	}

	/** Asks the renderer to draw the column's blocks from y1 to y2 again; the stand-in has no renderer. */
	public void markBlocksDirtyVertical(int x, int z, int y1, int y2) {
	}

	public boolean spawnEntityInWorld(Entity entityIn) {
		this.loadedEntityList.add(entityIn);
		if (entityIn instanceof EntityPlayer)
			this.playerEntities.add((EntityPlayer) entityIn);
		return true;
	}

	public long getWorldTime() {
		return this.worldTime;
	}

	public void setWorldTime(long time) {
		this.worldTime = time;
	}

	public float getRainStrength(float delta) {
		return this.rainStrength;
	}

	public void setRainStrength(float strength) {
		this.rainStrength = strength;
	}

	public float getThunderStrength(float delta) {
		return this.thunderStrength;
	}

	public void setThunderStrength(float strength) {
		this.thunderStrength = strength;
	}
}
