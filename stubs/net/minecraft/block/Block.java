// Stand-in for the game's class net.minecraft.block.Block: not the game's code; only the members this project calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class Block {
	private static final Map<String, Block> BLOCKS_BY_NAME = new HashMap<String, Block>();
	private int blockId = -1;
	protected Material blockMaterial = Material.air;
	/** How much light the block takes away as it passes through (0 to 255). */
	protected int lightOpacity;

	public Block() {
	}

	public Block(Material material) {
		this.blockMaterial = material;
	}

	/** Enters the block in the game's list under its id and name ("water", also found as "minecraft:water"). */
	public static <T extends Block> T registerBlock(int id, String name, T block) {
		((Block) block).blockId = id;
		BLOCKS_BY_NAME.put(name, block);
		return block;
	}

	/** The block's id, or -1 for a block not in the list. */
	public static int getIdFromBlock(Block block) {
		return block == null ? -1 : block.blockId;
	}

	/**
	 * A name that isn't in the list gives null here; the game's getBlockFromName also tries the
	 * text as a numeric id.
	 */
	public static Block getBlockFromName(String name) {
		Block air = Blocks.air; // loads the game's blocks, which enters them in the list
		if (name.startsWith("minecraft:"))
			name = name.substring("minecraft:".length());
		return BLOCKS_BY_NAME.get(name);
	}

	public Material getMaterial() {
		return this.blockMaterial;
	}

	/** The metadata the state stands for (the stand-in's states carry it). */
	public int getMetaFromState(IBlockState state) {
		return state instanceof BlockStateBase ? ((BlockStateBase) state).getMetadata() : 0;
	}

	public int getLightOpacity() {
		return this.lightOpacity;
	}

	/** Whether the block fills its whole cube; every block does here. */
	public boolean isFullCube() {
		return true;
	}
}
