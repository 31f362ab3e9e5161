// Stand-in for the game's class net.minecraft.client.renderer.vertex.VertexFormatElement: not the game's code; only the members this project calls.
package net.minecraft.client.renderer.vertex;

/** One part of a vertex as the renderer lays it out: its index, its number type, what it is for, how many numbers. */
public class VertexFormatElement {
	private final int index;
	private final EnumType type;
	private final EnumUsage usage;
	private final int elementCount;

	public VertexFormatElement(int index, EnumType type, EnumUsage usage, int elementCount) {
		this.index = index;
		this.type = type;
		this.usage = usage;
		this.elementCount = elementCount;
	}

	public static enum EnumType {
		FLOAT, UBYTE, BYTE, USHORT, SHORT, UINT, INT;
	}

	public static enum EnumUsage {
		POSITION, NORMAL, COLOR, UV, PADDING;
	}
}
