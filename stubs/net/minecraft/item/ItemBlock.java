// Stand-in for the game's class net.minecraft.item.ItemBlock: not the game's code; only the members this project calls.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
	private final Block block;

	public ItemBlock(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return this.block;
	}
}
