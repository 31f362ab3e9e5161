// Stand-in for the game's class net.minecraft.block.BlockLiquid: not the game's code; only the members this project calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLiquid extends Block {
	public BlockLiquid() {
	}

	public BlockLiquid(Material material) {
		super(material);
	}
}
