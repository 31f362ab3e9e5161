// Stand-in for the game's class net.minecraft.init.Blocks: not the game's code; only the members this project calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;

public class Blocks {
	/**
	 * Apart from the two waters, each field is a new unregistered block here, whereas the game
	 * fetches its blocks from the block registry by name.
	 */
	public static final Block air = new BlockAir();
	public static final Block barrier = new Block();
	public static final Block enchanting_table = new Block();
	public static final Block chest = new Block();
	public static final Block ender_chest = new Block();
	public static final Block trapped_chest = new Block();
	public static final Block anvil = new Block();
	public static final Block sand = new Block();
	public static final Block web = new Block();
	public static final Block torch = new Block();
	public static final Block crafting_table = new Block();
	public static final Block furnace = new Block();
	public static final Block waterlily = new Block();
	public static final Block dispenser = new Block();
	public static final Block stone_pressure_plate = new Block();
	public static final Block wooden_pressure_plate = new Block();
	public static final Block noteblock = new Block();
	public static final Block dropper = new Block();
	public static final Block tnt = new Block();
	public static final Block standing_banner = new Block();
	public static final Block wall_banner = new Block();
	public static final Block redstone_torch = new Block();
	public static final Block flowing_water = Block.registerBlock(8, "flowing_water", new BlockLiquid(Material.water));
	public static final Block water = Block.registerBlock(9, "water", new BlockLiquid(Material.water));
}
