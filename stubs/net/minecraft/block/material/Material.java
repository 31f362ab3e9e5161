// Stand-in for the game's class net.minecraft.block.material.Material: not the game's code; only the members this project calls.
package net.minecraft.block.material;

/** What a block is made of; blocks of the same material share one instance. */
public class Material {
	public static final Material air = new Material();
	public static final Material water = new Material();
}
