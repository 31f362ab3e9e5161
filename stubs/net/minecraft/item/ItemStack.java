// Stand-in for the game's class net.minecraft.item.ItemStack: not the game's code; only the members this project calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
	public int stackSize;
	private final Item item;
	private final int metadata;
	private NBTTagCompound tagCompound;

	public ItemStack(Item item, int stackSize, int metadata) {
		this.item = item;
		this.stackSize = stackSize;
		this.metadata = metadata;
	}

	public ItemStack(Item item) {
		this(item, 1, 0);
	}

	public ItemStack(Block block) {
		// Makes a new ItemBlock each time; the game uses the block's registered item.
		this(new ItemBlock(block), 1, 0);
	}

	public Item getItem() {
		return this.item;
	}

	public void setTagCompound(NBTTagCompound tagCompound) {
		this.tagCompound = tagCompound;
	}

	@Override
	public String toString() {
		return this.stackSize + "x" + (this.item == null ? "nothing" : this.item.getClass().getSimpleName()) + "@" + this.metadata;
	}
}
