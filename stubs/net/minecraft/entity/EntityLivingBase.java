// Stand-in for the game's class net.minecraft.entity.EntityLivingBase: not the game's code; only the members this project calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
	private float health = 20.0F;
	/** The movement keys held: forward (1) or back (-1), and left (1) or right (-1). */
	public float moveForward;
	public float moveStrafing;

	public EntityLivingBase(World worldIn) {
		super(worldIn);
	}

	public float getHealth() {
		return this.health;
	}

	/** Sets the health, kept between 0 and the maximum; at 0 the entity is dead. */
	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
		// Dies at once at zero health; the game marks the entity dead only after its death update.
		this.isDead = this.health <= 0.0F;
	}

	public float getMaxHealth() {
		return 20.0F;
	}
}
