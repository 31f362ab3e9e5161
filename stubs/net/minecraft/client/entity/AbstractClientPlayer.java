// Stand-in for the game's class net.minecraft.client.entity.AbstractClientPlayer: not the game's code; only the members this project calls.
package net.minecraft.client.entity;

import net.minecraft.util.ResourceLocation;

/** A player seen by the client: a name and the cape texture shown on it (none until one is set). */
public class AbstractClientPlayer {
	private final String nameClear;
	private ResourceLocation locationOfCape;

	public AbstractClientPlayer(String name) {
		this.nameClear = name;
	}

	/** The player's name without formatting codes. */
	public String getNameClear() {
		return this.nameClear;
	}

	public void setLocationOfCape(ResourceLocation location) {
		this.locationOfCape = location;
	}

	public ResourceLocation getLocationCape() {
		return this.locationOfCape;
	}
}
