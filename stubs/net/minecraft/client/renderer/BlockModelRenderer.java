// Stand-in for the game's class net.minecraft.client.renderer.BlockModelRenderer: not the game's code; only the members this project calls.
package net.minecraft.client.renderer;

/**
 * Its face class is empty, unlike the game's.
 */
public class BlockModelRenderer {

	/** The smooth-lighting values of a quad's four corners. */
	public static class AmbientOcclusionFace {
	}
}
