// Stand-in for the game's class net.minecraft.util.BlockPos: not the game's code; only the members this project calls.
// A block's position: the coordinates rounded down to whole blocks.
package net.minecraft.util;

public class BlockPos extends Vec3i {
	public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** The position moved by the offsets (the sum rounded down). */
	public BlockPos add(double x, double y, double z) {
		return new BlockPos(this.getX() + x, this.getY() + y, this.getZ() + z);
	}
}
