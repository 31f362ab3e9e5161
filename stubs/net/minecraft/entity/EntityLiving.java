// Stand-in for the game's class net.minecraft.entity.EntityLiving: not the game's code; only the members this project calls.
package net.minecraft.entity;

import net.minecraft.util.BlockPos;
import net.minecraft.world.biome.BiomeGenBase;

/** A mob: where it spawned, and the number that picks its random texture. */
public class EntityLiving {
	/**
	 * Not an entity here; the game's EntityLiving extends EntityLivingBase.
	 */
	public int randomMobsId = 0;
	public BiomeGenBase spawnBiome = null;
	public BlockPos spawnPosition = null;
}
