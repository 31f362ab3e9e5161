package optifine;

import net.minecraft.util.BlockPos;

/** A block position that can be moved in place, so a loop over many blocks reuses one object. */
public class BlockPosM extends BlockPos
{
	private int mx;
	private int my;
	private int mz;

	public BlockPosM(int x, int y, int z)
	{
		super(0, 0, 0);
		this.setXyz(x, y, z);
	}

	@Override
	public int getX()
	{
		return this.mx;
	}

	@Override
	public int getY()
	{
		return this.my;
	}

	@Override
	public int getZ()
	{
		return this.mz;
	}

	public void setXyz(int x, int y, int z)
	{
		this.mx = x;
		this.my = y;
		this.mz = z;
	}

	/** Moves to the block that holds the point (each coordinate rounded down). */
	public void setXyz(double x, double y, double z)
	{
		this.setXyz((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
	}
}
