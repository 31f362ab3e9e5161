// Stand-in for the game's class net.minecraft.client.renderer.vertex.VertexFormatElement: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.vertex;

/** One part of a vertex as the renderer lays it out: its index, its number type, what it is for, how many numbers. */
public class VertexFormatElement {

	/**
	 * Ignores every argument; the game's element keeps them.
	 */
	public VertexFormatElement(int index, EnumType type, EnumUsage usage, int elementCount) {
	}

	public static enum EnumType {
	}

	public static enum EnumUsage {
		PADDING;
	}
}
