// Stand-in for the game's class net.minecraft.client.renderer.entity.RenderManager: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.entity;

public class RenderManager {
	/** Where the view is drawn from, in world coordinates. */
	public double viewerPosX;
	public double viewerPosY;
	public double viewerPosZ;
}
