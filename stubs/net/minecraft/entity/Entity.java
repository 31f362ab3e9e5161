// Stand-in for the game's class net.minecraft.entity.Entity: not the game's code; only the members this project calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
	private static int nextEntityID;
	private final int entityId = nextEntityID++;
	public World worldObj;
	public double posX;
	public double posY;
	public double posZ;
	/** Where the entity was at the start of the tick. */
	public double lastTickPosX;
	public double lastTickPosY;
	public double lastTickPosZ;
	public double motionX;
	public double motionY;
	public double motionZ;
	public float rotationYaw;
	public boolean onGround;
	public boolean isDead;
	public int ticksExisted;
	private boolean sprinting;

	public Entity(World worldIn) {
		this.worldObj = worldIn;
	}

	/** One tick: remembers where the entity was, then moves it by its motion. */
	public void onUpdate() {
		// Moves straight by the motion with no collisions, drag or gravity; the game's onUpdate
		// does not move the entity by its motion.
		this.lastTickPosX = this.posX;
		this.lastTickPosY = this.posY;
		this.lastTickPosZ = this.posZ;
		this.posX += this.motionX;
		this.posY += this.motionY;
		this.posZ += this.motionZ;
		++this.ticksExisted;
	}

	public boolean isSprinting() {
		return this.sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public int getEntityId() {
		return this.entityId;
	}

	public void setPosition(double x, double y, double z) {
		// Sets only the coordinates; the game's setPosition also moves the bounding box.
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}

	public float getDistanceToEntity(Entity entityIn) {
		return (float) Math.sqrt(this.getDistanceSq(entityIn.posX, entityIn.posY, entityIn.posZ));
	}

	public double getDistanceSq(double x, double y, double z) {
		double dx = this.posX - x;
		double dy = this.posY - y;
		double dz = this.posZ - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double getDistance(double x, double y, double z) {
		return Math.sqrt(this.getDistanceSq(x, y, z));
	}

	public boolean isEntityAlive() {
		return !this.isDead;
	}

	public String getName() {
		return this.getClass().getSimpleName();
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "['" + this.getName() + "'/" + this.entityId + ", " + this.posX + ", " + this.posY + ", " + this.posZ + "]";
	}
}
