// Stand-in for the game's class net.minecraft.block.state.BlockStateBase: not the game's code; only the members this project calls.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public class BlockStateBase implements IBlockState {
	private final Block block;
	private final int metadata;

	public BlockStateBase(Block block, int metadata) {
		this.block = block;
		this.metadata = metadata;
	}

	public Block getBlock() {
		return this.block;
	}

	public int getBlockId() {
		return Block.getIdFromBlock(this.block);
	}

	public int getMetadata() {
		return this.metadata;
	}
}
