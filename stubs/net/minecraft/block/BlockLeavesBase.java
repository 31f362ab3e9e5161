// Stand-in for the game's class net.minecraft.block.BlockLeavesBase: not the game's code; only the members this project calls.
package net.minecraft.block;

public class BlockLeavesBase extends Block {

	/** Sets how much light a block takes away as it passes through (0 to 255). */
	public static void setLightOpacity(Block block, int opacity) {
		block.lightOpacity = opacity;
	}
}
