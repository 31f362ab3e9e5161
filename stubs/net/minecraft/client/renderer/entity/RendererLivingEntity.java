// Stand-in for the game's class net.minecraft.client.renderer.entity.RendererLivingEntity: not the game's code; only the members this project calls.
// The modified game tints a hurt entity with these (red, green, blue, alpha from 0 to 1).
package net.minecraft.client.renderer.entity;

public class RendererLivingEntity {
	public static float dmgRed = 1.0F;
	public static float dmgGreen = 0.0F;
	public static float dmgBlue = 0.0F;
	public static float dmgAlpha = 0.3F;
}
