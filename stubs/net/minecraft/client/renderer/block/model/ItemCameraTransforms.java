// Stand-in for the game's class net.minecraft.client.renderer.block.model.ItemCameraTransforms: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.block.model;

/** How a model is placed when held or shown as an item; only the default here. */
public class ItemCameraTransforms {
	public static final ItemCameraTransforms DEFAULT = new ItemCameraTransforms();
}
