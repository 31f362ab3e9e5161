// Stand-in for the game's class net.minecraft.client.multiplayer.WorldClient: not the game's code; only the members this project calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/** The world as the client holds it. */
public class WorldClient extends World {
	/**
	 * Where the sun is on its circle, in radians: 0 at noon (time 6000 of the day's 24000), pi at midnight;
	 * the moon is opposite.
	 */
	public float getCelestialAngleRadians(float partialTicks) {
		// Linear in time; the game's angle eases with a cosine term.
		float day = ((float) (this.getWorldTime() % 24000L) + partialTicks) / 24000.0F - 0.25F;
		if (day < 0.0F)
			day += 1.0F;
		return day * (float) Math.PI * 2.0F;
	}
}
