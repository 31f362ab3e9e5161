// Stand-in for the game's class net.minecraft.entity.projectile.EntityEgg: not the game's code; only the members this project calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEgg extends Entity {
	public EntityEgg(World worldIn) {
		super(worldIn);
	}
}
