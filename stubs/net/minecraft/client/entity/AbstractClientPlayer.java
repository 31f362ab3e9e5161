// Stand-in for the game's class net.minecraft.client.entity.AbstractClientPlayer: not the game's code; only the members this project calls.
package net.minecraft.client.entity;

import optifine.CapeUtils;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** A player seen by the client: the modified game starts its cape's download when it is made. */
public class AbstractClientPlayer extends EntityPlayer {
	private ResourceLocation locationOfCape;

	public AbstractClientPlayer(World worldIn, GameProfile playerProfile) {
		super(worldIn, playerProfile);
		CapeUtils.downloadCape(this);
	}

	/** The player's name without formatting codes. */
	public String getNameClear() {
		return this.getName();
	}

	public void setLocationOfCape(ResourceLocation location) {
		this.locationOfCape = location;
	}

	public ResourceLocation getLocationCape() {
		return this.locationOfCape;
	}
}
