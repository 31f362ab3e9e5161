// Stand-in for the game's class net.minecraft.client.resources.model.ModelRotation: not the game's code; only the members this project calls.
package net.minecraft.client.resources.model;

public enum ModelRotation {
	/**
	 * Only X0_Y0 exists here; the game has sixteen rotations.
	 */
	X0_Y0;
}
