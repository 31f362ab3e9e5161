/*
 * A point moves through the world by its delta each update, and before moving, each axis probes
 * the block one step ahead and reflects and damps that axis on a solid hit; air, bushes and
 * liquids count as passable. Both vectors are changed in place, and the position given to a
 * constructor is stored, not copied, so the caller's vector moves too.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.util.math.TimeUtil;
import ixdaren.initclt.util.player.PlayerUtil;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockLiquid;
import net.minecraft.util.Vec3;

public class Particle {

	public final Vec3 position;
	private final Vec3 delta;
	
	private final TimeUtil removeTimer = new TimeUtil();
	
	public Particle(Vec3 position) {
		this.position = position;
		// Random drift: x and z in [-0.0025, 0.0025), y upward in [0, 0.0025).
		this.delta = new Vec3((Math.random() * 0.5 - 0.25) * 0.01, Math.random() * 0.25 * 0.01, (Math.random() * 0.5 - 0.25) * 0.01);
		removeTimer.reset();
	}
	
	public Particle(Vec3 position, Vec3 movement) {
		this.position = position;
		// The given movement is scaled to one hundredth.
		this.delta = new Vec3(movement.xCoord * 0.01, movement.yCoord * 0.01, movement.zCoord * 0.01);
		removeTimer.reset();
	}

	public TimeUtil getRemoveTimer() {
		return this.removeTimer;
	}
	
	public Vec3 getPosition() {
		return this.position;
	}
	
	public Vec3 getDelta() {
		return this.delta;
	}
	
	public void update() {
		
		// The z hit flips and keeps 0.8 of z, the y hit flips y keeping 0.6 and slows x and z by
		// 0.1%; y runs before x, so x's probe uses the slowed value.
		Block blockZ = PlayerUtil.getBlock(this.position.xCoord, this.position.yCoord,
				this.position.zCoord + this.delta.zCoord);
		
		if (isZero(blockZ instanceof BlockAir ? 1 : 0)
				&& isZero(blockZ instanceof BlockBush ? 1 : 0)
				&& isZero(blockZ instanceof BlockLiquid ? 1 : 0))
			this.delta.zCoord *= -0.8;

		Block blockY = PlayerUtil.getBlock(this.position.xCoord, this.position.yCoord + this.delta.yCoord,
				this.position.zCoord);
		
		if (isZero(blockY instanceof BlockAir ? 1 : 0)
				&& isZero(blockY instanceof BlockBush ? 1 : 0)
				&& isZero(blockY instanceof BlockLiquid ? 1 : 0)) {
			this.delta.xCoord *= 0.999f;
			this.delta.zCoord *= 0.999f;
			this.delta.yCoord *= -0.6;
		}
		
		Block blockX = PlayerUtil.getBlock(this.position.xCoord + this.delta.xCoord, this.position.yCoord,
				this.position.zCoord);
		
		if (isZero(blockX instanceof BlockAir ? 1 : 0)
				&& isZero(blockX instanceof BlockBush ? 1 : 0)
				&& isZero(blockX instanceof BlockLiquid ? 1 : 0))
			this.delta.xCoord *= -0.8;

		// Moves only after all three axes have been reflected, so the step heads away from any
		// block just hit.
		this.updateWithoutPhysics();
	}
	
	public void updateWithoutPhysics() {
		this.position.xCoord += this.delta.xCoord;
		this.position.yCoord += this.delta.yCoord;
		this.position.zCoord += this.delta.zCoord;

		// Horizontal speed loses about 2e-6 of itself per call as drag, while y loses 1.5e-6 per
		// call as gravity.
		this.delta.xCoord *= 0.99999797344207763671875;
		this.delta.yCoord -= 1.5E-6;
		this.delta.zCoord *= 0.99999797344207763671875;
	}
	
	private static boolean isZero(int paramInt) {
		return paramInt == 0;
	}
	
}
