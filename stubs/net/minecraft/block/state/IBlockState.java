// Stand-in for the game's class net.minecraft.block.state.IBlockState: not the game's code; only the members this project calls.
package net.minecraft.block.state;

import net.minecraft.block.Block;

/** A block with its metadata, as a world holds it at a position. */
public interface IBlockState {
	Block getBlock();
}
