// Stand-in for the game's class net.minecraft.client.renderer.block.model.BlockPartRotation: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.block.model;

/** A model part's rotation (the project passes none). */
public class BlockPartRotation {
}
